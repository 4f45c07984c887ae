/*
 * Cancel button of the two-button reminder dialog: it only dismisses, and the dismiss listener
 * then releases the id and finishes.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.DialogInterface;

class RemindCancelListener implements DialogInterface.OnClickListener {

    final ActivityActionRemind remind;
    RemindCancelListener(ActivityActionRemind ac) {
        remind = ac;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
