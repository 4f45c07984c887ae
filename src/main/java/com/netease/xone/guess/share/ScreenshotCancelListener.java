/*
 * Ties a progress dialog's cancel action to a ScreenshotShareTask by cancelling the task without
 * interrupting its thread.
 */
package com.netease.xone.guess.share;

import com.netease.xone.widget.CancelListener;

class ScreenshotCancelListener implements CancelListener {

    final ScreenshotShareTask task;

    ScreenshotCancelListener(ScreenshotShareTask task) {
        this.task = task;
    }

    @Override
    public void onCancel() {
        task.cancel(false);
    }
}
