/*
 * Watches FragmentGuess's web view. Page events are only logged; a load error shows a toast and
 * leaves the screen. Links to the about page are rewritten to carry the app channel and package
 * name, then loaded through the fragment.
 */
package com.netease.xone.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.netease.framework.b.ToastUtil;
import com.netease.log.NTLog;

import app.util.AppEnvironment;
import app.util.LogUtil;

class GuessWebViewClient extends WebViewClient {
    final FragmentGuess fragment;

    GuessWebViewClient(FragmentGuess fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + url);

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        NTLog.d(fragment.logTag, LogUtil.getMethodName() + description);
        // Shows a fixed message, then leaves the screen through handleHomeUp.
        ToastUtil.showToastMessage(fragment.getActivity(), "网络错误");
        fragment.handleHomeUp();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // indexOf greater than 0 needs the path to appear after the first character, as it does in
        // any absolute URL. Example: a URL ending in about.html gets "?channel=" plus the channel
        // and "&bundleid=" plus the package name appended.
        if (url.indexOf("/guessing/about.html") > 0) {
            StringBuffer sb = new StringBuffer();
            String channel = AppEnvironment.getChannel(fragment.getActivity());
            sb.append(url);
            sb.append("?channel=").append(channel);
            sb.append("&bundleid=").append(fragment.getActivity().getPackageName());
            url = sb.toString();
            // Loads the rewritten URL itself and returns true, so the web view does not also load
            // the original.
            fragment.loadUrl(url);
            return true;
        } else {
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

}
