/*
 * Dialog button listener that closes its dialog; it is used for the low-balance notice raised by
 * the bet done button.
 */
package com.netease.xone.guess.adapter;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final BetOptionClickListener owner;

    DismissDialogListener(BetOptionClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
