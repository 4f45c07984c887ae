/*
 * Opens the guess center activity's gameUrl in ActivityBrowser when clicked, reading the url at
 * click time rather than when the listener is built.
 */
package com.netease.xone.guess;

import android.view.View;

import com.netease.xone.activity.ActivityBrowser;

class GuessCenterBrowseListener implements View.OnClickListener {
    final GuessCenterActivity activity;

    GuessCenterBrowseListener(GuessCenterActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        ActivityBrowser.start(activity, activity.gameUrl);
    }
}
