/*
 * Runs whenever the two-button reminder dialog is dismissed, by either button or by cancelling: it
 * frees the reminder's id and closes the screen.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.DialogInterface;

class RemindDismissListener implements DialogInterface.OnDismissListener {

    final ActivityActionRemind remind;
    RemindDismissListener(ActivityActionRemind ac) {
        remind = ac;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        ActivityActionRemind.shownMsgIds.remove(remind.msgId);
        remind.finish();
    }

}
