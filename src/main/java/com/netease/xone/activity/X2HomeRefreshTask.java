/*
 * Runnable that requests the home screen data from NetworkService, so it can be posted on a
 * handler.
 */
package com.netease.xone.activity;

import protocol.NetworkService;

class X2HomeRefreshTask implements Runnable {
    
    final ActivityX2Home activity;
    
    X2HomeRefreshTask(ActivityX2Home activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkService.getInstance().requestX2HomeData();
    }
}
