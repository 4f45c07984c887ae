/*
 * Handles taps in the share-bind dialog. Each of the four platform buttons opens ActivityWBBind
 * for its share type, sets activity.pendingShare and dismisses the dialog, while the close button
 * abandons the share. Views with any other id are ignored and the dialog stays open.
 */
package com.netease.xone.guess;

import android.view.View;

import com.netease.framework.b.BlankDialog;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.xym.R;

class GuessShareBindDialogCloseListener implements View.OnClickListener {
    final GuessShareBaseActivity activity;
    final BlankDialog dialog;
    final int position;

    GuessShareBindDialogCloseListener(GuessShareBaseActivity a, int p, BlankDialog d) {
        activity = a;
        position = p;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Button ids map to share types as txweibo to Qqmblog, xlweibo to Sina, qqzone to
            // Tencent and renren to Renren.
            case R.id.txweibo:
                ActivityWBBind.start(activity, ShareType.Qqmblog.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.xlweibo:
                ActivityWBBind.start(activity, ShareType.Sina.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.qqzone:
                ActivityWBBind.start(activity, ShareType.Tencent.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            case R.id.renren:
                ActivityWBBind.start(activity, ShareType.Renren.value());
                activity.pendingShare = true;
                dialog.dismiss();
                break;
            // Closing clears shareContent and pendingShare and records the seventh share time for
            // position, so no share is left waiting on a bind.
            case R.id.button_close:
                activity.shareContent = null;
                activity.pendingShare = false;
                activity.recordSeventhShareTime(position);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
