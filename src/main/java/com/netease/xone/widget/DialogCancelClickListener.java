/*
 * Tells the listener before dismissing, and when callback is null the dialog still closes.
 */
package com.netease.xone.widget;

import android.view.View;

/**
 * Cancel button of CustomDialog: tells the dialog's listener and closes the dialog.
 */
class DialogCancelClickListener implements View.OnClickListener {
    final CustomDialog dialog;

    DialogCancelClickListener(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
        dialog.dismiss();
    }
}
