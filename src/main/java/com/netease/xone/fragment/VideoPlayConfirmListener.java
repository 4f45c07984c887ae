/*
 * Confirmation callback for mobile-network playback; it plays the stored view's video only when
 * the positive button is chosen.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class VideoPlayConfirmListener implements DialogCallback {
    final VideoPlayClickListener clickListener;
    final View view;

    VideoPlayConfirmListener(VideoPlayClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public void onResult(DialogInterface dlg, int which, int flags, View view) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // this.view is the tapped row view, not the view passed to onResult.
            clickListener.adapter.owner.playVideo(this.view);
        }
    }
}
