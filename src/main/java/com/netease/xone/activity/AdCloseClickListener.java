/*
 * Click listener holding an ActivityMovieViewAd; any click on its view finishes that activity.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * The close button shown over the player until the video is ready: it leaves the player screen.
 */
class AdCloseClickListener implements View.OnClickListener {
    final ActivityMovieViewAd activity;

    AdCloseClickListener(ActivityMovieViewAd activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
