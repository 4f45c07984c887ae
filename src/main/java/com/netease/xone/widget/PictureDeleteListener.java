/*
 * Confirms picture removal. Only the positive button builds an empty MediaInfo with operate false
 * and passes it to setPicture, which clears the tag and hides the thumbnail.
 */
package com.netease.xone.widget;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class PictureDeleteListener implements DialogCallback{
    
    final DiscussMediaPanel panel;
    
    PictureDeleteListener(DiscussMediaPanel panel){
        this.panel = panel;
    }

    @Override
    public void onResult(DialogInterface di, int resultCode,
            int position, View v) {
        if(resultCode == DialogInterface.BUTTON_POSITIVE)
        {
            MediaInfo media = new MediaInfo();
            media.operate = false;
            panel.setPicture(media);
        }
    }
    
}
