/*
 * Delayed task posted after an account switch. It logs, then asks PushManager to reconnect using
 * the application context of the listener's activity.
 */
package com.netease.xone.activity;

import com.netease.log.NTLog;

import push.PushManager;

class RestartPushTask implements Runnable {
    final MainProtocolListener listener;
    
    RestartPushTask(MainProtocolListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        NTLog.i(listener.activity.logTag,"reStartPush");
        PushManager.getInstance(listener.activity.getApplicationContext()).reconnect();
    }
}
