/*
 * Click handler for the share-bind dialog. Tapping one of the four platform buttons opens the bind
 * screen for that share type, flags activity.pendingShare and closes the dialog; the close button
 * discards the pending share instead. Other view ids fall through and change nothing.
 */
package com.netease.xone.guess;

import android.view.View;

import com.netease.framework.b.BlankDialog;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.xym.R;

class GuessShareBindDialogListener implements View.OnClickListener {
    final int position;
    final GuessShareBaseActivity activity;
    final BlankDialog dialog;

    GuessShareBindDialogListener(GuessShareBaseActivity a, int p, BlankDialog d) {
        activity = a;
        position = p;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Close clears the stored shareContent, resets pendingShare and records the seventh
            // share time under position before dismissing.
            case R.id.button_close:
                activity.shareContent = null;
                activity.pendingShare = false;
                activity.recordSeventhShareTime(position);
                dialog.dismiss();
                break;
            case R.id.qqzone:
                // qqzone binds Tencent, renren binds Renren, xlweibo binds Sina and txweibo binds
                // Qqmblog.
                ActivityWBBind.start(activity, ShareType.Tencent.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.renren:
                ActivityWBBind.start(activity, ShareType.Renren.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.xlweibo:
                ActivityWBBind.start(activity, ShareType.Sina.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.txweibo:
                ActivityWBBind.start(activity, ShareType.Qqmblog.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
