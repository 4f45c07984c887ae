/*
 * Runnable that restarts a frame animation from its first frame; BaseFragment posts it with a
 * delay to restart the play icon's animation.
 */
package com.netease.x3.gametutorials.appdetail;

import android.graphics.drawable.AnimationDrawable;

class AnimationRestartTask implements Runnable {
    final BaseFragment      fragment;
    final AnimationDrawable drawable;

    AnimationRestartTask(BaseFragment fragment, AnimationDrawable drawable) {
        this.fragment = fragment;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        // AnimationDrawable.start does nothing while already running, so stopping first makes it
        // begin again.
        if (null != drawable) {
            drawable.stop();
            drawable.start();
        }
    }

}
