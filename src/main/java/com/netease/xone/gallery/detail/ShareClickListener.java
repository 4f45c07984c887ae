/*
 * Routes clicks on the share buttons of the detail screen by view id. The two WeChat buttons call
 * shareImage, with false for friends and true for timeline, and log the choice. SMS and mail build
 * their content from owner.infoDetail, open the sender, log it and close shareDialog. The five
 * account platforms look up the binding saved under shareKey, record the platform in
 * owner.shareType, and then share or bind first, depending on that binding. Any other id returns
 * without doing anything.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import app.util.AppEnvironment;
import app.util.LogUtil;

import com.netease.log.NTLog;
import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.gallery.share.GalleryTracker;
import com.netease.xone.gallery.share.ShareHelper;
import com.netease.xone.xym.R;

class ShareClickListener implements View.OnClickListener {

    final GalleryDetailFragment owner;
    /**
     * Key under which stored platform bindings are looked up.
     */
    final String shareKey;

    ShareClickListener(GalleryDetailFragment owner, String shareKey) {
        this.owner = owner;
        this.shareKey = shareKey;
    }

    @Override
    public void onClick(View v) {
        NTLog.d(GalleryDetailFragment.TAG, LogUtil.getMethodName());
        // share to others
        ShareBind shareBind = null;
        switch (v.getId()) {
            case R.id.share_wx:
                // weixin friends
                owner.shareImage(false);
                GalleryTracker.trackDetailResult("\u5fae\u4fe1\u597d\u53cb", owner.infoDetail);
                // Returning here skips the binding check below, which only the account platforms
                // need.
                return;

            case R.id.share_wxcircle:
                // weixin timeline
                owner.shareImage(true);
                GalleryTracker.trackDetailResult("\u5fae\u4fe1\u597d\u53cb", owner.infoDetail);
                return;

            case R.id.share_qzone:
                // qzone
                shareBind = ManagerShareBind.getShareBind(shareKey, ShareType.Tencent);
                owner.shareType = ShareType.Tencent;
                // break, unlike return, goes on to the binding check after the switch.
                break;

            case R.id.share_qqmblog:
                // qqt
                shareBind = ManagerShareBind.getShareBind(shareKey, ShareType.Qqmblog);
                owner.shareType = ShareType.Qqmblog;
                break;

            case R.id.share_renren:
                // renren
                shareBind = ManagerShareBind.getShareBind(shareKey, ShareType.Renren);
                owner.shareType = ShareType.Renren;
                break;

            case R.id.share_sina:
                // weibo
                shareBind = ManagerShareBind.getShareBind(shareKey, ShareType.Sina);
                owner.shareType = ShareType.Sina;
                break;

            case R.id.share_netease:
                // netease
                shareBind = ManagerShareBind.getShareBind(shareKey, ShareType.Netease);
                owner.shareType = ShareType.Netease;
                break;

            case R.id.share_sms:
                // SMS
                AppEnvironment.sendSms(owner.getActivity(),
                        ShareHelper.buildShareContent(owner.infoDetail, owner.getActivity()), null);
                GalleryTracker.trackDetailResult("\u77ed\u8baf", owner.infoDetail);
                // Nulling the field after dismiss keeps a later click from dismissing the same
                // dialog again.
                if (owner.shareDialog != null) {
                    owner.shareDialog.dismiss();
                    owner.shareDialog = null;
                }
                return;

            case R.id.share_mail:
                // Email
                AppEnvironment.sendMail(
                        owner.getActivity(),
                        ShareHelper.buildShareHtml(owner.infoDetail, owner.getActivity()),
                        ShareHelper.buildShareTitle(owner.infoDetail), null);
                GalleryTracker.trackDetailResult("\u90ae\u4ef6", owner.infoDetail);
                if (owner.shareDialog != null) {
                    owner.shareDialog.dismiss();
                    owner.shareDialog = null;
                }
                return;

            default:
                return;
        }

        // A missing or expired binding sends the user to bind first, e.g. a Sina click with no
        // stored binding calls bindWeiboShare(Sina) and shares nothing yet.
        if (shareBind == null || (shareBind != null && !shareBind.isValid())) {
            // bind
            owner.bindWeiboShare(owner.shareType);
        } else {
            // share
            owner.shareToActivity(owner.shareType);
        }
    }
}
