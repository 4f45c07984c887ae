/*
 * Only clicks on the view with id R.id.power dismiss the popup; clicks from any other view are
 * ignored.
 */
package com.netease.xone.widget.popup;

import android.view.View;

import com.netease.xone.xym.R;

/**
 * The now-playing bar's power control (also pressed for it when the audio ends) hides the bar.
 */
class AudioPlayClickListener implements View.OnClickListener {
    final AudioPlayPopup popup;

    AudioPlayClickListener(AudioPlayPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.power) {
            popup.dismiss();
        }
    }
}
