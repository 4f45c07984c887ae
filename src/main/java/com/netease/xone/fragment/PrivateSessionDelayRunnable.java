package com.netease.xone.fragment;

import android.os.Handler;

class PrivateSessionDelayRunnable implements Runnable {
    final PrivateSessionRefreshListener owner;
    
    PrivateSessionDelayRunnable(PrivateSessionRefreshListener privateSessionRefreshListener) {
        owner = privateSessionRefreshListener;
    }

    @Override
    public void run() {
        owner.owner.listView.onRefreshComplete();
        new Handler().post(new PrivateSessionToastRunnable(this));
    }
}
