/*
 * On click, shares the rank image at RANK_SHARE_IMAGE_PATH through the share activity, passing the
 * clicked view.
 */
package com.netease.xone.guess;

import android.view.View;

class GuessShareClickListener implements View.OnClickListener {
    final GuessShareBaseActivity activity;

    GuessShareClickListener(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageFile(GuessConstants.RANK_SHARE_IMAGE_PATH, v);
    }
}
