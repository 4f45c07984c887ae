/*
 * Forwards page-load events of the disclaimer web view to its fragment's CustomWebView: a loading
 * indicator on start, hideAll on finish and an error view on failure. Each event is logged with
 * the fragment's TAG. Every view call is skipped once the fragment's onDestroy has nulled webView.
 */
package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.log.NTLog;

import app.util.LogUtil;

class DisclaimerWebViewClient extends WebViewClient {
    final DisclaimerFragment fragment;

    DisclaimerWebViewClient(DisclaimerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Logs the calling method's name followed by the URL.
        NTLog.d(fragment.TAG, LogUtil.getMethodName() + url);
        if (fragment.webView != null) {
            fragment.webView.hideAll();
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        NTLog.d(fragment.TAG, LogUtil.getMethodName() + url);
        if (fragment.webView != null) {
            fragment.webView.showLoading();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        // Only the description is logged; errorCode and failingUrl are not used.
        NTLog.d(fragment.TAG, LogUtil.getMethodName() + description);
        if (fragment.webView != null) {
            fragment.webView.showError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Defers to WebViewClient, whose default lets the web view itself load the clicked link.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
