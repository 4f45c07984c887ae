/*
 * Opens the retry-or-cancel menu for a failed private message and hands the choice to
 * ResendDialogListener.
 */
package com.netease.xone.itemview;

import android.view.View;

import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;
import media.AmplitudeRecorder;

class ResendClickListener implements View.OnClickListener {
    final PrivateMessageView owner;

    ResendClickListener(PrivateMessageView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // While audio is being recorded, the tap is ignored and no menu appears.
        if (AmplitudeRecorder.getInstance().isRecording()) {
            return;
        }
        MenuDialog dialog = new MenuDialog(v.getContext(),
                new ResendDialogListener(this));
        dialog.setTitle(R.string.private_msg_failed_title);
        // Both items are added with the same id, 0.
        dialog.addItem(0, R.string.private_msg_failed_retry);
        dialog.addItem(0, R.string.private_msg_failed_cancel);
        dialog.show();
    }
}
