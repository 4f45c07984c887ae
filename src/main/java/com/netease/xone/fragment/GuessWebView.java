/*
 * A plain WebView built with the given context; it only adds a reference to the fragment that
 * created it.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view of the H5 guess centre (FragmentGuess), which owns it.
 */
class GuessWebView extends WebView {
    final FragmentGuess fragment;

    GuessWebView(FragmentGuess fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }
}
