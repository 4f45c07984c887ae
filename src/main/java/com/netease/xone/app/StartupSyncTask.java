/*
 * Delayed startup step that starts the push service. It does so only when at least one
 * notification setting is on and a current user ID exists.
 */
package com.netease.xone.app;

import app.data.account.UserAccountManager;
import app.settings.SettingsStore;
import push.PushManager;

class StartupSyncTask implements Runnable {

    @Override
    public void run() {
        boolean push = SettingsStore.isAnyNotificationOn(app.getApplicationContext());
        if (push && UserAccountManager.getInstance().getCurrentUserId() != null) {
            PushManager.getInstance(app.getApplicationContext()).start();
        }
    }

    StartupSyncTask(XoneApp app) {
        this.app = app;
    }

    final XoneApp app;
}
