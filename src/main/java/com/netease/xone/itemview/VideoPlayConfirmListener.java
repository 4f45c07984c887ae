package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

/**
 * Dialog callback that, on the positive answer (which == -1, the value of
 * DialogInterface.BUTTON_POSITIVE), plays the video of the view it was given through its
 * VideoItemView owner; other answers are ignored.
 */
class VideoPlayConfirmListener implements DialogCallback {

    VideoPlayConfirmListener(VideoItemView owner, View view) {
        mView = view;
        mOwner = owner;
    }

    final View mView;
    final VideoItemView mOwner;

    @Override
    public void onResult(DialogInterface dlg, int which, int position,
            View sender) {
        if (which == -1) {
            mOwner.playVideo(mView);
        }
    }
}
