/*
 * Gives the guess pages two JavaScript calls. They arrive on a web thread, so each call only posts
 * a runnable to the fragment's handler, and the work runs on that handler's thread.
 */
package com.netease.xone.fragment;

import android.webkit.JavascriptInterface;

/**
 * The bridge "XoneGuess" that the guess pages call (on a web thread; the work is posted to the
 * fragment's handler): startLogin hands the page the app's login, closeWebView leaves the screen.
 */
class FragmentGuess$JsFunction {
    final FragmentGuess fragment;

    FragmentGuess$JsFunction(FragmentGuess fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void startLogin() {
        fragment.handler.post(new SyncStateRunnable(this));
    }

    @JavascriptInterface
    public void closeWebView() {
        fragment.handler.post(new ReloadRunnable(this));
    }
}
