/*
 * Saves the picture quality chosen in the radio group as 0 for high, 1 for normal and 2 for low.
 * After every check change, including ids that match no case, it sends a type 1 loop-back through
 * NetworkService.
 */
package com.netease.xone.fragment;

import android.widget.RadioGroup;

import com.netease.xone.xym.R;

import app.settings.SettingsStore;
import protocol.NetworkService;
import protocol.meta.LoopBack;

class PicQualityChangeListener implements RadioGroup.OnCheckedChangeListener {
    final PicQualityFragment fragment;

    PicQualityChangeListener(PicQualityFragment fragment)
    {
        this.fragment=fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch(checkedId){
            case R.id.quality_high:
                SettingsStore.setPicQuality(fragment.getActivity(), 0);
                break;
            case R.id.quality_normal:
                SettingsStore.setPicQuality(fragment.getActivity(), 1);
                break;
            case R.id.quality_low:
                SettingsStore.setPicQuality(fragment.getActivity(), 2);
                break;
        }

        // The loop-back is sent after the store is written, so anything handling it reads the new
        // value.
        LoopBack lb = new LoopBack();
        lb.mType = 1;
        NetworkService.getInstance().requestMessage(lb);
    }

}
