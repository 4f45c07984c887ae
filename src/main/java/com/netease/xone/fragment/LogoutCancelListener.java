/*
 * Only dismisses the dialog passed in and reads nothing from its owner, so no logout step runs.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;

/**
 * "Cancel" of the dialog that LogoutClickListener opens: closes it and changes nothing.
 */
class LogoutCancelListener implements DialogInterface.OnClickListener {
    final LogoutClickListener owner;

    LogoutCancelListener(LogoutClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
