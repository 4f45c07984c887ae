/*
 * Click handler for a bind dialog that can also share directly. The share button hands the same
 * title and content to each channel that has a valid binding. The platform buttons open the
 * binding screen for their type, mark pendingShare and dismiss. The close button clears
 * shareContent and pendingShare and records the seventh share time. Other ids are ignored.
 */
package com.netease.xone.guess;

import android.view.View;

import com.netease.framework.b.BlankDialog;
import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.xym.R;

class GuessShareBindDialogWithShareListener implements View.OnClickListener {
    final int position;
    final String title;
    final String content;
    final GuessShareBaseActivity activity;
    final BlankDialog dialog;
    final ShareBind qqmblogBind;
    final ShareBind sinaBind;
    final ShareBind tencentBind;
    final ShareBind renrenBind;

    /**
     * Bindings arrive out of channel order: bind is Qqmblog, then title t and content c, then
     * bind1 Sina, bind2 Tencent and bind3 Renren. A null binding is accepted and simply skipped
     * when sharing.
     */
    GuessShareBindDialogWithShareListener(GuessShareBaseActivity a, int p, BlankDialog d,
                                          ShareBind bind, String t, String c, ShareBind bind1,
                                          ShareBind bind2, ShareBind bind3) {
        activity = a;
        position = p;
        dialog = d;
        qqmblogBind = bind;
        title = t;
        content = c;
        sinaBind = bind1;
        tencentBind = bind2;
        renrenBind = bind3;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_close:
                activity.shareContent = null;
                activity.recordSeventhShareTime(position);
                activity.pendingShare = false;
                dialog.dismiss();
                break;
            // Every non-null, valid binding gets its own shareToChannel call, checked in the order
            // Qqmblog, Sina, Tencent, Renren. If only Tencent is valid there is one call. If no
            // binding is valid nothing runs and the dialog is not dismissed here.
            case R.id.shareBtn:
                if (qqmblogBind != null && qqmblogBind.isValid()) {
                    activity.shareToChannel(dialog, ShareType.Qqmblog, title, content,
                            position);
                }

                if (sinaBind != null && sinaBind.isValid()) {
                    activity.shareToChannel(dialog, ShareType.Sina, title, content,
                            position);
                }

                if (tencentBind != null && tencentBind.isValid()) {
                    activity.shareToChannel(dialog, ShareType.Tencent, title, content,
                            position);
                }

                if (renrenBind != null && renrenBind.isValid()) {
                    activity.shareToChannel(dialog, ShareType.Renren, title, content,
                            position);
                }
                break;
            // qqzone maps to Tencent, renren to Renren, xlweibo to Sina and txweibo to Qqmblog;
            // pendingShare remains true after the bind screen opens.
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
