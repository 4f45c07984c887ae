/*
 * Callback for the exit-confirmation dialog: the positive button finishes the home activity and
 * then calls XoneApp.exit, and every other button does nothing.
 */
package com.netease.xone.activity;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.app.XoneApp;

class X2HomeExitDialogListener implements DialogCallback {
    
    final ActivityX2Home activity;
    
    X2HomeExitDialogListener(ActivityX2Home activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int type, View view) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
            XoneApp.getInstance().exit();
        }

    }
}
