/*
 * Popup holding audio player controls inflated from view_audio_play: createView wraps them in an
 * AudioPlayerItemView, gives it a click listener that holds this popup, and binds it to the
 * context; release unbinds it.
 */
package com.netease.xone.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.netease.xone.itemview.AudioPlayerItemView;
import com.netease.xone.xym.R;

public class AudioPlayPopup extends PopupTip {

    /**
     * Assigned from createView during the superclass constructor and has no initializer, so it
     * keeps that value; stays null when the parent was null.
     */
    AudioPlayerItemView controller;

    public AudioPlayPopup(Activity activity) {
        super(activity);
    }

    public AudioPlayPopup(ViewGroup parent) {
        super(parent);
    }

    @Override
    protected View createView(Context context) {
        View contentView = View.inflate(context, R.layout.view_audio_play, null);
        controller = new AudioPlayerItemView(contentView);
        controller.setExtraClickListener(new AudioPlayClickListener(this));
        controller.bind(context);
        return contentView;
    }

    public void play() {
        controller.unbind();
    }

    /** Stops following the player (the screen that made the bar goes away). */
    public void release() {
        if (controller != null) {
            controller.unbind();
        }
    }

}
