/*
 * Radio-group listener for the comment choice. It saves the selected option to SettingsStore and
 * stamps the settings update time, which MessageSettingFragment compares in onPause to decide
 * whether to request the app setting.
 */
package com.netease.xone.fragment;

import android.widget.RadioGroup;

import app.settings.SettingsStore;
import com.netease.xone.xym.R;

class CommentRadioListener implements RadioGroup.OnCheckedChangeListener {
        
        final MessageSettingFragment fragment;
        
    CommentRadioListener(MessageSettingFragment fragment) {
    this.fragment = fragment;
}

@Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch(checkedId) {
            case R.id.receive_comment_all:
                SettingsStore.setReceiveAllComment(fragment.getActivity(), true);
                break;
            case R.id.receive_comment_followed:
                SettingsStore.setReceiveAllComment(fragment.getActivity(), false);
                break;
            default:break;
            }
            // The time is stamped even when the id matches neither case, so any check change
            // counts as a change.
            SettingsStore.setSettingUpdateTime(fragment.getActivity(), System.currentTimeMillis());
        }
        
    }
