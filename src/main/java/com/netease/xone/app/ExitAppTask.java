/*
 * Runnable that finishes every activity ActivityStack tracks and then kills its own process.
 */
package com.netease.xone.app;

import com.netease.framework.activity.ActivityStack;

/**
 * Posted by XoneApp.exit once the logout request is sent: closes every screen still open and
 * ends the process.
 */
class ExitAppTask implements Runnable {
    final XoneApp app;

    ExitAppTask(XoneApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        ActivityStack.getInstance().finishAll();
        // The activities are told to finish first; the kill then ends the process at once, so
        // nothing runs after this line.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
