/*
 * Click listener for the sound row that forwards the tap to the fragment's sound checkbox, so the
 * whole row toggles it.
 */
package com.netease.xone.fragment;

import android.view.View;

class SoundRowClickListener implements View.OnClickListener {
        
        final PushSettingFragment fragment;
    SoundRowClickListener(PushSettingFragment fragment) {
    this.fragment = fragment;
}

@Override
        public void onClick(View v) {
            fragment.soundCheck.performClick();
        }
        
    }
