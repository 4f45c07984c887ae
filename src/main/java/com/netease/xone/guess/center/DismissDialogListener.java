/*
 * Dismisses its dialog on click; BetPanelClickListener uses it as the positive button of the
 * low-balance alert.
 */
package com.netease.xone.guess.center;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final BetPanelClickListener owner;

    DismissDialogListener(BetPanelClickListener p) {
        owner = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
