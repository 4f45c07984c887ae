/*
 * On click, asks the share activity to share the image stored at RANK_SHARE_IMAGE_PATH, passing
 * the tapped view.
 */
package com.netease.xone.guess;

import android.view.View;

class GuessShareTapListener implements View.OnClickListener {
    final GuessShareBaseActivity activity;

    GuessShareTapListener(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.shareImageFile(GuessConstants.RANK_SHARE_IMAGE_PATH, v);
    }
}
