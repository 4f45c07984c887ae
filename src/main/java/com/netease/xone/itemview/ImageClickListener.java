/*
 * Opens an image preview popup for the image tagged on the tapped view, passing the owner
 * ImageVideoItemView's userId and nickname, and then hides the soft keyboard.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import media.AmplitudeRecorder;

import com.netease.xone.view.ImagePreviewPopup;

import protocol.meta.AppImage;

class ImageClickListener implements View.OnClickListener {
    final ImageVideoItemView owner;

    ImageClickListener(ImageVideoItemView view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        AmplitudeRecorder recorder = AmplitudeRecorder.getInstance();
        boolean isRecording = recorder.isRecording();
        // While AmplitudeRecorder reports recording in progress, the tap is ignored entirely.
        if (!isRecording) {
            ImagePreviewPopup.showPreview(v.getContext(), (AppImage) v.getTag(), owner.userId, owner.nickname);
            InputMethodManager manager = (InputMethodManager)
                    v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
