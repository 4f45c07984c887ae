/*
 * Follows the same delayed sequence as ShowToolboxAndUploadTask without the tracker upload. After
 * 1.5 seconds it posts mini then tips if still active, then runs optimize.
 */
package com.netease.x3.gametutorials.toolbox;

import android.util.Log;

class ShowToolboxTask implements Runnable {
    final FloatingWindowController manager;
    
    ShowToolboxTask(FloatingWindowController m){
        manager = m;
    }
    public void run() {
        try {
            Thread.sleep(1500L);
        } catch (InterruptedException e) {
            Log.e("ToolboxManager", "exception cause at:showToolbox", e);
        }
        if (manager.active) {
        	manager.uiHandler.sendEmptyMessage(0);
        	manager.uiHandler.sendEmptyMessage(3);
        }
        manager.serviceTask.optimize();
        
    }
}
