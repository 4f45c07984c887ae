/*
 * Handles taps on the share dialog's platform buttons for one info. WeChat, SMS and mail share at
 * once through the fragment. Record-based platforms either share directly or start account
 * binding, depending on the stored binding for this info. The infoId given to the constructor
 * selects the binding record. The fragment supplies the detail content, the share dialog and the
 * chosen platform type.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.gallery.share.GalleryTracker;
import com.netease.xone.gallery.share.ShareHelper;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.util.LogUtil;

class ShareClickListener2 implements View.OnClickListener {
    final InfoDetailFragment fragment;
    final String infoId;
    
    ShareClickListener2(InfoDetailFragment infoDetailFragment, String infoId) {
        fragment=infoDetailFragment;
        this.infoId=infoId;
    }
    
    @Override
    public void onClick(View v) {
        NTLog.d(InfoDetailFragment.TAG4, LogUtil.getMethodName());
        ShareBind bind = null;
        // Platforms with a binding record fragment.mShareType and leave the switch. shareToApp or
        // bindWeibo below read it back from the fragment, so each case must set it. WeChat, SMS
        // and mail finish inside the switch. Unknown ids do nothing.
        switch (v.getId()) {
            case R.id.share_renren:
                // Binding records are looked up by the info id given to the constructor together
                // with the platform type.
                bind = ManagerShareBind.getShareBind(infoId, ShareType.Renren);
                fragment.mShareType = ShareType.Renren;
                break;
            case R.id.share_qzone:
                bind = ManagerShareBind.getShareBind(infoId, ShareType.Tencent);
                fragment.mShareType = ShareType.Tencent;
                break;
            case R.id.share_qqmblog:
                bind = ManagerShareBind.getShareBind(infoId, ShareType.Qqmblog);
                fragment.mShareType = ShareType.Qqmblog;
                break;
            case R.id.share_netease:
                bind = ManagerShareBind.getShareBind(infoId, ShareType.Netease);
                fragment.mShareType = ShareType.Netease;
                break;
            case R.id.share_sina:
                bind = ManagerShareBind.getShareBind(infoId, ShareType.Sina);
                fragment.mShareType = ShareType.Sina;
                break;
            case R.id.share_wx:
                // The wx and wxcircle buttons differ only in the flag passed to shareInfo.
                fragment.shareInfo(false);
                GalleryTracker.trackDetailResult("\u5fae\u4fe1\u597d\u53cb", fragment.mInfoDetail);
                return;
            case R.id.share_wxcircle:
                fragment.shareInfo(true);
                GalleryTracker.trackDetailResult("\u5fae\u4fe1\u597d\u53cb", fragment.mInfoDetail);
                return;
            case R.id.share_sms:
                // SMS receives plain text built from the detail, while mail below receives an HTML
                // body and a separate title.
                AppEnvironment.sendSms(fragment.getActivity(),
                        ShareHelper.buildShareContent(
                                fragment.mInfoDetail,
                                fragment.getActivity()),
                        null);
                GalleryTracker.trackDetailResult("\u77ed\u8baf", fragment.mInfoDetail);
                // The share dialog may not be open, hence the null check. Clearing the reference
                // lets a later share build a new dialog.
                if (fragment.mShareDlg != null) {
                    fragment.mShareDlg.dismiss();
                    fragment.mShareDlg = null;
                }
                return;
            case R.id.share_mail:
                AppEnvironment.sendMail(
                        fragment.getActivity(),
                        ShareHelper.buildShareHtml(fragment.mInfoDetail, fragment.getActivity()),
                        ShareHelper.buildShareTitle(fragment.mInfoDetail), null);
                GalleryTracker.trackDetailResult("\u90ae\u4ef6", fragment.mInfoDetail);
                if (fragment.mShareDlg != null) {
                    fragment.mShareDlg.dismiss();
                    fragment.mShareDlg = null;
                }
                return;
            default:
                return;
        }
        // A valid binding shares directly; otherwise the account has to be bound first
        if (bind != null
                && (bind == null || bind.isValid())) {
            fragment.shareToApp(fragment.mShareType);
        } else {
            // bindWeibo receives the platform type stored in the switch, so that assignment
            // decides which account gets bound.
            fragment.bindWeibo(fragment.mShareType);
        }
    }
}
