/*
 * Callback for the main activity's exit confirmation. The positive button finishes the activity
 * and then calls the app's exit; other buttons do nothing.
 */
package com.netease.xone.activity;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.app.XoneApp;

class MainExitDialogListener implements DialogCallback {
    final ActivityMain activity;
    
    MainExitDialogListener(ActivityMain activity){
        this.activity = activity;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int requestCode,View v) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
            XoneApp.getInstance().exit();
        }
    }
}
