/*
 * Runs on the controller's executor after scheduleShowToolbox. It waits 1.5 seconds, then, if the
 * toolbox is still active, posts 0 and then 3. The main thread replaces the animation with the
 * icon and shows a tip beside it. It then runs optimize on the service task and closes and uploads
 * tracker data, creating the tracker first if needed.
 */
package com.netease.x3.gametutorials.toolbox;

import android.util.Log;

import com.netease.analytics.AppConfig;
import com.netease.mobidroid.DATracker;
import com.netease.x3.gametutorials.activity.DATrackerActivity;
import app.util.AppEnvironment;
import com.netease.xone.guess.share.AppUtils;

class ShowToolboxAndUploadTask implements Runnable {
    final FloatingWindowController manager;
    
    ShowToolboxAndUploadTask(FloatingWindowController m){
        manager = m;
    }
    
    public void run() {
        // An interrupt only cuts the wait short; the catch logs and falls through to the steps
        // below.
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
        
        if (DATracker.getInstance() == null) {
        	DATracker
                    .enableTracker(new DATrackerActivity(manager.context),
                            AppConfig.mobileAppKey,
                            AppUtils.getAppVersion(manager.context),
                            AppEnvironment.getChannel(manager.context));
        }
        DATracker.getInstance().close();
        DATracker.getInstance().upload();
        
    }
}
