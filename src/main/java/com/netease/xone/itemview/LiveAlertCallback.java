/*
 * Handles the result of the cancel-reservation confirmation dialog; only the positive button
 * cancels, through requestReserve(false) on the LiveItemView reached via the listener's owner.
 */
package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

class LiveAlertCallback implements DialogCallback {
    final LiveClickListener owner;

    LiveAlertCallback(LiveClickListener listener) {
        owner = listener;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int requestCode, View v) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.owner.requestReserve(false);
        }
    }
}
