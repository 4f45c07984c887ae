/*
 * Turns result codes from a background URL check into actions on the movie activity on this
 * handler's thread. Code 1 starts activity.playTask on a new thread, 2 plays the video and 3 shows
 * the play error.
 */
package com.netease.xone.activity;

import android.os.Handler;
import android.os.Message;

class MovieViewHandler extends Handler{
    final ActivityMovieView activity;
    
    MovieViewHandler(ActivityMovieView activity){
        this.activity = activity;
    }
    
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                new Thread(activity.playTask).start();
                break;
            case 2:
                activity.playWithVideo();
                break;
            case 3:
                activity.showPlayError();
                break;
            // Codes other than 1 to 3 go to the default Handler dispatch.
            default:
                super.dispatchMessage(msg);
        }
    }
}
