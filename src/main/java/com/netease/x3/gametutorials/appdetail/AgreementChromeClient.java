/*
 * Chrome callbacks for the agreement page's web view: once the page reports a title, hideAll is
 * called on the fragment's webView, and progress updates trigger no action. Each call is skipped
 * while fragment.webView is null.
 */
package com.netease.x3.gametutorials.appdetail;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AgreementChromeClient extends WebChromeClient {

    final AgreementFragment      fragment;

    AgreementChromeClient(AgreementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    	if (fragment.webView != null) {
            fragment.webView.hideAll();
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
    	if (fragment.webView != null) {
    	}
    }
}
