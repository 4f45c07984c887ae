/*
 * Runs on the looper it is given, the main looper in the controller. It turns the numeric codes
 * posted by the controller and its tasks into window changes: 0 mini, 1 hide everything, 2
 * animation, 3 show tips, 4 hide tips.
 */
package com.netease.x3.gametutorials.toolbox;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class ToolboxHandler extends Handler {

    final FloatingWindowController manager;
    
    ToolboxHandler(FloatingWindowController manager, Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // These literals must match the controller's MSG_ constants; any other code is ignored.
        switch (msg.what) {
        // show mini window
        case 0:
            manager.setState(FloatingWindowController.STATE_MINI);
            break;

        // hide everything
        case 1:
            manager.setState(FloatingWindowController.STATE_HIDDEN);
            break;
        
        // show animation
        case 2:
            manager.setState(FloatingWindowController.STATE_ANIMATION);
            break;

        // hide tips
        case 4:
            manager.hideTips();
            break;
            
        // show tips
        case 3:
            manager.showTips();
            break;
            
        default:
            break;
        }
    }
}
