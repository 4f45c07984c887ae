/*
 * Reflects WebView page events in BrowserFragment: a page start shows the loading state, a
 * finished page calls hideAll, and an error shows the error view, with each event then refreshing
 * the navigation buttons. URL loading falls back to WebViewClient's default.
 */
package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.LogUtil;

import com.netease.log.NTLog;

class WebPageClient extends WebViewClient {
    final BrowserFragment host;

    WebPageClient(BrowserFragment browserFragment) {
        this.host = browserFragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        
        NTLog.d(this.host.TAG, LogUtil.getMethodName() + url);
        if (host.webView != null) {
            host.webView.hideAll();
        }
        
        // Runs even when webView is null, so the buttons are updated after every page event.
        host.updateNavButtons();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        
        NTLog.d(this.host.TAG, LogUtil.getMethodName() + url);
        if (host.webView != null) {
            host.webView.showLoading();
        }
        
        host.updateNavButtons();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
        
        NTLog.d(this.host.TAG, LogUtil.getMethodName() + description);
        if (host.webView != null) {
            host.webView.showError();
        }
        
        host.updateNavButtons();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }
}
