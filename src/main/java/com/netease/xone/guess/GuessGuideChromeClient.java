/*
 * Mirrors the guide page's title into the guide activity's title whenever the WebView receives
 * one, and logs each time it does.
 */
package com.netease.xone.guess;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class GuessGuideChromeClient extends WebChromeClient {
    final GuessGuideActivity activity;

    GuessGuideChromeClient(GuessGuideActivity a) {
        super();
        activity = a;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.setTitle(title);
        Log.e("GuessGuideActivity", "title SuccessState");
    }
}
