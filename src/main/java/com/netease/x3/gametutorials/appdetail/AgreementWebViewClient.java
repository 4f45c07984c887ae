/*
 * Maps page-load events of the agreement web view onto the fragment's webView states: showLoading
 * when a page starts, hideAll when it finishes and showError on a load error. Each call is skipped
 * while fragment.webView is null.
 */
package com.netease.x3.gametutorials.appdetail;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class AgreementWebViewClient extends WebViewClient {

    final AgreementFragment      fragment;

    AgreementWebViewClient(AgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    	if (fragment.webView != null) {
            fragment.webView.hideAll();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    	if (fragment.webView != null) {
            fragment.webView.showLoading();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
    	if (fragment.webView != null) {
            fragment.webView.showError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Defers to the default WebViewClient, which returns false, so the web view loads each
        // link itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

}
