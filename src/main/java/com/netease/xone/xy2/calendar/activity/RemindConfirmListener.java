/*
 * Confirm button of the two-button reminder dialog: it runs the reminder's action, then dismisses,
 * which also triggers the dismiss listener.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.DialogInterface;

class RemindConfirmListener implements DialogInterface.OnClickListener {

    final ActivityActionRemind remind;
    RemindConfirmListener(ActivityActionRemind ac) {
        remind = ac;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        remind.handleAction();
        dialog.dismiss();
    }

}
