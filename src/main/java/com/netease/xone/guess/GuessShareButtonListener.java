/*
 * On click, asks the share activity to share the rank image file at RANK_SHARE_IMAGE_PATH, passing
 * the clicked view.
 */
package com.netease.xone.guess;

import android.view.View;

class GuessShareButtonListener implements View.OnClickListener {
    final GuessShareBaseActivity activity;

    GuessShareButtonListener(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageFile(GuessConstants.RANK_SHARE_IMAGE_PATH, v);
    }
}
