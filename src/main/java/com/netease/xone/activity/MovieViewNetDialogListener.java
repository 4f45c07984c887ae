/*
 * Dialog callback for the mobile-network warning raised by MovieViewNetworkReceiver. The negative
 * button finishes that receiver's activity; other buttons do nothing here.
 */
package com.netease.xone.activity;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class MovieViewNetDialogListener implements DialogCallback {
    final MovieViewNetworkReceiver receiver;
    
    MovieViewNetDialogListener(MovieViewNetworkReceiver receiver){
        this.receiver = receiver;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int requestCode,View v) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            receiver.activity.finish();
        }
    }
}
