/*
 * Runnable that issues NetworkService's count request each time it runs.
 */
package com.netease.xone.activity;

import protocol.NetworkService;

class MainPollTask implements Runnable {
    final ActivityMain activity;
    
    MainPollTask(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        NetworkService.getInstance().requestCount();
    }
}
