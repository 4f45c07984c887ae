/*
 * Writes every checked-state change of a compound button straight into UserConfig's upload-data
 * setting, with no further checks.
 */
package com.netease.x3.gametutorials.appdetail;

import android.widget.CompoundButton;

import com.netease.x3.gametutorials.cache.UserConfig;

class SettingCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final AgreementFragment settingsFragment;

    SettingCheckedListener(AgreementFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        UserConfig.getInstance().setUploadDataState(isChecked);
    }
}
