/*
 * On click, asks the share activity to share the rank image at RANK_SHARE_IMAGE_PATH, passing the
 * clicked view along.
 */
package com.netease.xone.guess;

import android.view.View;

class GuessShareActionListener implements View.OnClickListener {
    final GuessShareBaseActivity activity;

    GuessShareActionListener(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageFile(GuessConstants.RANK_SHARE_IMAGE_PATH, v);
    }
}
