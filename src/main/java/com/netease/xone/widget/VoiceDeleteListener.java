/*
 * Confirms voice removal. Only the positive button passes an empty MediaInfo with operate false to
 * setVoice, which hides the voice layout and stops playback.
 */
package com.netease.xone.widget;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class VoiceDeleteListener implements DialogCallback{

    final DiscussMediaPanel panel;
    
    VoiceDeleteListener(DiscussMediaPanel panel){
        this.panel = panel;
    }

    @Override
    public void onResult(DialogInterface di, int resultCode,
            int position, View v) {
        if(resultCode == DialogInterface.BUTTON_POSITIVE)
        {
            MediaInfo media = new MediaInfo();
            media.operate = false;
            panel.setVoice(media);
        }
    }
    
}
