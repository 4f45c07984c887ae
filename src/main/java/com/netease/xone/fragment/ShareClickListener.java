/*
 * Handles a tap on one share item in the card dialog. WeChat chat and moments go straight to
 * shareToWechat, which closes the dialog itself. For the other targets, the target is recorded on
 * the fragment and the stored binding for the account value is looked up. A valid binding shares
 * the card, while a missing or invalid one opens the binding screen, and the dialog is then
 * closed.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.xym.R;

class ShareClickListener implements View.OnClickListener {
    final DiyCardFragment fragment;
    final String shareUrl;
    
    ShareClickListener(final DiyCardFragment owner, final String shareUrl) {
        this.fragment = owner;
        this.shareUrl = shareUrl;
    }
    
    @Override
    public void onClick(final View v) {
        ShareBind shareBind = null;
        // Dispatch is by view id; the tag set in setupShareButtons is not read here.
        switch (v.getId()) {
        case R.id.share_sina:
            shareBind = ManagerShareBind.getShareBind(shareUrl, ShareType.Sina);
            fragment.shareType = ShareType.Sina;
            break;
        case R.id.share_qzone:
            shareBind = ManagerShareBind.getShareBind(shareUrl,ShareType.Tencent);
            fragment.shareType = ShareType.Tencent;
            break;
        case R.id.share_qqmblog:
            shareBind = ManagerShareBind.getShareBind(shareUrl, ShareType.Qqmblog);
            fragment.shareType = ShareType.Qqmblog;
            break;
        case R.id.share_wx: {
            fragment.shareToWechat(false);
            return;
        }
        case R.id.share_wxcircle: {
            fragment.shareToWechat(true);
            return;
        }
        default:
            return;
        }
        // Sharing goes ahead only when a binding exists and reports itself valid.
        if ((null != shareBind 
                && (shareBind == null || shareBind.isValid()))) {
            fragment.shareCard(fragment.shareType);
        } else {
            fragment.bindWeibo(fragment.shareType);
        }
        if (fragment.shareDialog != null) {
            fragment.shareDialog.dismiss();
            fragment.shareDialog = null;
        }
    }
}
