/*
 * Waits 1.5 seconds after the tips bubble appears, then posts message 4, which ToolboxHandler
 * turns into hideTips.
 */
package com.netease.x3.gametutorials.toolbox;

import android.util.Log;

class ShowTipsTask implements Runnable {
    final FloatingWindowController manager;
    ShowTipsTask(FloatingWindowController m){
        manager = m;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            Log.e("ToolboxManager", "exception cause at:showTips", e);
        }
        manager.uiHandler.sendEmptyMessage(4);
    }
}
