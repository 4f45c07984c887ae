/*
 * Read-mode checkbox listener. It persists the text-only flag and sets the static
 * ImageManager.DownloadType to match.
 */
package com.netease.xone.fragment;

import android.widget.CompoundButton;

import app.settings.SettingsStore;
import com.netease.image.ImageManager;

class ReadModeListener implements CompoundButton.OnCheckedChangeListener {

        final SettingMainFragment fragment;
        
        ReadModeListener(SettingMainFragment fragment) {
    this.fragment = fragment;
}

@Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Saved before the static field is set, so the stored flag and DownloadType change
            // together on every toggle.
            SettingsStore.setReadmodeText(fragment.getActivity(), isChecked);
            // 1 loads text only, 0 loads images
            if(isChecked) {
                ImageManager.DownloadType = 1;
            } else {
                ImageManager.DownloadType = 0;
            }
        }
        
    }
