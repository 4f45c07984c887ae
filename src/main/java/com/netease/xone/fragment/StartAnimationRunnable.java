/*
 * Deferred work that starts the fragment's animation if one is set at the moment it runs.
 */
package com.netease.xone.fragment;

/** Starts AudioFragment's playing-audio icon once its action view is in place. */
class StartAnimationRunnable implements Runnable {
    final AudioFragment fragment;

    StartAnimationRunnable(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The field is read at run time, so an animation that has been cleared is skipped.
        if (fragment.animation != null) {
            fragment.animation.start();
        }
    }
}
