/*
 * Handles a tap on one target in the share chooser. Two targets share directly through
 * shareToWeixin, which also dismisses the dialog. Three targets look up a stored binding for the
 * string this listener was built with and record the chosen ShareType on the fragment. They then
 * either start account binding, setting reopenShareCard so the chooser returns on resume, or
 * launch the share activity. Unknown ids return and leave the dialog open.
 */
package com.netease.xone.lottery.result;

import android.view.View;

import app.util.AppEnvironment;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.xym.R;

class ShareClickListener implements View.OnClickListener {
    final ShareResultFragment fragment;
    final String shareText;

    ShareClickListener(ShareResultFragment shareResultFragment, String shareText) {
        this.fragment = shareResultFragment;
        this.shareText = shareText;
    }

    public void onClick(View view) {
        int viewId = view.getId();
        ShareBind shareBind;
        switch (viewId) {
            default:
                return;
            // Both direct targets return early, since shareToWeixin closes the dialog itself.
            case R.id.share_wx:
                this.fragment.shareToWeixin(false);
                return;
            case R.id.share_wxcircle:
                this.fragment.shareToWeixin(true);
                return;
            case R.id.share_sina:
                shareBind = ManagerShareBind.getShareBind(this.shareText, ShareType.Sina);
                this.fragment.shareType = ShareType.Sina;
                break;
            case R.id.share_qqmblog:
                shareBind = ManagerShareBind.getShareBind(this.shareText, ShareType.Qqmblog);
                this.fragment.shareType = ShareType.Qqmblog;
                break;
            case R.id.share_qzone:
                // In lite mode this target does nothing and the dialog stays open.
                if (!AppEnvironment.isLiteMode()) {
                    shareBind = ManagerShareBind.getShareBind(this.shareText, ShareType.Tencent);
                    this.fragment.shareType = ShareType.Tencent;
                    break;
                } else {
                    return;
                }
        }
        // A missing or invalid binding leads to binding first. fragment.shareType, set above, is
        // read later by onActivityResult to choose the reported code.
        if ((shareBind == null) || ((shareBind != null) && (!shareBind.isValid()))) {
            this.fragment.reopenShareCard = true;
            this.fragment.bindShareAccount(this.fragment.shareType);
        } else {
            this.fragment.shareToActivity(this.fragment.shareType);
        }
        // Bind-based targets close the chooser here after starting the next screen.
        if (this.fragment.shareDialog != null) {
            this.fragment.shareDialog.dismiss();
            this.fragment.shareDialog = null;
        }
    }
}
