/*
 * OK button of the single-button reminder dialog; it only dismisses, leaving cleanup to the
 * dismiss listener.
 */
package com.netease.xone.xy2.calendar.activity;

import android.content.DialogInterface;

class SureClickListener implements DialogInterface.OnClickListener {

    final ActivityActionRemind remind;
    SureClickListener(ActivityActionRemind ac) {
        remind = ac;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
