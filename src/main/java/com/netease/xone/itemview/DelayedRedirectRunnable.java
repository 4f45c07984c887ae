/*
 * Runnable that restarts the view's playAnimation: stopping it first makes start begin again from
 * the start.
 */
package com.netease.xone.itemview;

/** Starts the speaker animation of an AudioInfoView bound to the clip that is playing. */
class DelayedRedirectRunnable implements Runnable {
    final AudioInfoView view;

    DelayedRedirectRunnable(AudioInfoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.playAnimation.stop();
        view.playAnimation.start();
    }
}
