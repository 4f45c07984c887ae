/*
 * Dialog callback that starts an AudioSpan's playback when the positive button is pressed, while
 * any other button does nothing; AudioSpan uses it to ask before playing on mobile data.
 */
package com.netease.xone.widget.richtext.span;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class AudioPlayConfirmListener implements DialogCallback {

    final AudioSpan audioSpan;

    AudioPlayConfirmListener(AudioSpan audioSpan) {
        this.audioSpan = audioSpan;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int requestCode, View view) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            audioSpan.startPlayback();
        }
    }
}
