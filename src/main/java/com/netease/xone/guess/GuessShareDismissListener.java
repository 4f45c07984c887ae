/*
 * Dialog button handler that dismisses the dialog, whichever button was pressed.
 */
package com.netease.xone.guess;

import android.content.DialogInterface;

class GuessShareDismissListener implements DialogInterface.OnClickListener {
    final GuessShareBaseActivity activity;

    GuessShareDismissListener(GuessShareBaseActivity a) {
        activity = a;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
