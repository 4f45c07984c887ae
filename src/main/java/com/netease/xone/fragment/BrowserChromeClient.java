/*
 * Chrome client for BrowserFragment: it logs load progress, and when a page title arrives it sets
 * that title on the host activity and calls hideAll on the fragment's web view wrapper if the
 * wrapper still exists.
 */
package com.netease.xone.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.netease.log.NTLog;

import app.util.LogUtil;

class BrowserChromeClient extends WebChromeClient {
    final BrowserFragment fragment;

    BrowserChromeClient(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        NTLog.d(fragment.TAG, LogUtil.getMethodName() + " Progress=" + newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        NTLog.d(fragment.TAG, LogUtil.getMethodName() + title);
        fragment.getActivity().setTitle(title);
        if (fragment.webView != null) {
            fragment.webView.hideAll();
        }
    }
}
