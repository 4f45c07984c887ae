/*
 * Runs whenever the single-button reminder dialog is dismissed: it frees the reminder's id for
 * later reminders and closes the screen.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.DialogInterface;

class SureDismissListener implements DialogInterface.OnDismissListener {

    final ActivityActionRemind remind;
    SureDismissListener(ActivityActionRemind ac) {
        remind = ac;
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        ActivityActionRemind.shownMsgIds.remove(remind.msgId);
        remind.finish();
    }

}
