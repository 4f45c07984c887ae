/*
 * Dialog callback for the mobile-data warning in AudioInfoView: the positive button starts
 * playback of the clicked clip through callTogglePlay, and any other button does nothing.
 */
package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class AudioMenuListener implements DialogCallback {
    final AudioInfoView audioInfoView;
    final View view;
    
    AudioMenuListener(AudioInfoView owner, View userView) {
        audioInfoView = owner;
        view = userView;
    }

    @Override
    public void onResult(DialogInterface dialog, int id, int position, View view2) {
        switch (id) {
            case DialogInterface.BUTTON_POSITIVE:
                AudioInfoView.callTogglePlay(audioInfoView, view);
                break;
        }
    }

}
