/*
 * Runnable that restarts the application through AppRestarter, using the app's context and package
 * name.
 */
package com.netease.xone.app;

import com.netease.framework.app.AppRestarter;

class RestartAppTask implements Runnable {
    @Override
    public void run() {
        AppRestarter.restartApp(app.getApplicationContext(), app.getPackageName());
    }

    RestartAppTask(XoneApp app) {
        this.app = app;
    }

    final XoneApp app;
}
