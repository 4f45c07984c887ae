/*
 * Logs JavaScript alerts, load progress and page titles from FragmentGuess's web view under its
 * logTag. Alerts are confirmed at once and true is returned, so no dialog is shown and the page's
 * script goes on.
 */
package com.netease.xone.fragment;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.netease.log.NTLog;

import app.util.LogUtil;

class GuessWebChromeClient extends WebChromeClient {
    final FragmentGuess fragment;

    GuessWebChromeClient(FragmentGuess fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + "onJsAlert:" + message);
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Logged on every progress step, with no change to the UI.
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + " Progress=" + newProgress);

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + title);
    }

}
