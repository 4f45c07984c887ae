/*
 * Runnable that logs and asks PushManager, built from the home activity's application context, to
 * reconnect. X2HomeCallback posts it five seconds after an account switch.
 */
package com.netease.xone.activity;

import com.netease.log.NTLog;

import push.PushManager;

class PushRestartTask implements Runnable {
    
    final X2HomeCallback callback;
    
    PushRestartTask(X2HomeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        NTLog.i("ActivityX2Home", "reStartPush");
        PushManager.getInstance(callback.activity.getApplicationContext()).reconnect();
    }
}
