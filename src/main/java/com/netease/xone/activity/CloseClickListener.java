/*
 * Click listener holding an ActivityMovieView; any click on its view finishes that activity.
 */
package com.netease.xone.activity;

import android.view.View;

/**
 * The close button shown over the player until the video is ready: it leaves the player screen.
 */
class CloseClickListener implements View.OnClickListener {
    final ActivityMovieView activity;

    CloseClickListener(ActivityMovieView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
