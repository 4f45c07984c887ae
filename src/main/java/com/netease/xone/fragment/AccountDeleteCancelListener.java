/*
 * Dialog button handler whose only effect is to dismiss the dialog it was clicked in, whatever
 * button index arrives.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

/**
 * "Cancel" of the dialog that AccountDeleteClickListener opens: closes it and changes nothing.
 */
class AccountDeleteCancelListener implements DialogInterface.OnClickListener {
    final AccountDeleteClickListener owner;

    AccountDeleteCancelListener(AccountDeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
