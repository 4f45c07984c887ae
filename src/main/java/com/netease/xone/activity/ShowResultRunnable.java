/*
 * Runnable that finishes ActivityImageProcess; whatever result the activity set before this runs
 * is what its caller receives.
 */
package com.netease.xone.activity;

/**
 * Closes ActivityImageProcess once the filtered picture is saved, handing the result back.
 */
class ShowResultRunnable implements Runnable {
    final ActivityImageProcess activity;

    ShowResultRunnable(ActivityImageProcess activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
