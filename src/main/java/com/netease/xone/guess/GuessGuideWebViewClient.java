/*
 * Drives the guide activity's loading, content and error views from WebView page events.
 * onPageStarted clears activity.loaded and shows the loading view, onReceivedError sets loaded and
 * shows the error view, and onPageFinished reveals the page only while loaded is still false. Each
 * handler logs and does nothing more when the activity's webView wrapper is null.
 */
package com.netease.xone.guess;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class GuessGuideWebViewClient extends WebViewClient {
    final GuessGuideActivity activity;

    GuessGuideWebViewClient(GuessGuideActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Log.e("GuessGuideActivity", "onPageFinished SuccessState");
        // loaded acts as an error flag here: onReceivedError sets it, so a finish after a failed
        // load returns early and the error view stays up instead of the broken page.
        if (activity.webView == null || activity.loaded) {
            return;
        }

        activity.webView.hideAll();
        activity.webView.getWebView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.e("GuessGuideActivity", "onPageStarted SuccessState");
        if (activity.webView == null) {
            return;
        }

        // Clearing loaded at every start lets a reload after an error reach the reveal in
        // onPageFinished.
        activity.loaded = false;
        activity.webView.showLoading();
        activity.webView.getWebView().setVisibility(View.GONE);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Log.e("GuessGuideActivity", "onReceivedError SuccessState");
        if (activity.webView == null) {
            return;
        }

        activity.loaded = true;
        activity.webView.showError();
        activity.webView.getWebView().setVisibility(View.GONE);

    }
}
