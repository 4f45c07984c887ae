/*
 * One listener serves every item of the share dialog and branches on the clicked view's id.
 * WeChat, SMS and mail are handed off directly. The weibo ids map to a ShareType, and what happens
 * next depends on the binding saved for the account.
 */
package com.netease.xone.fragment;

import android.view.View;

import app.util.AppEnvironment;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.xym.R;

/**
 * A target of InfoDetailFragment's share dialog (the views R.array.shares names): WeChat friends or
 * moments, a short message, a mail, or a weibo, shared at once when the account has bound it and bound
 * first otherwise.
 */
class ShareItemClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;
    final String account;

    ShareItemClickListener(InfoDetailFragment fragment, String account) {
        this.fragment = fragment;
        this.account = account;
    }

    @Override
    public void onClick(View v) {
        ShareType type;
        switch (v.getId()) {
        case R.id.share_wx:
        case R.id.share_wxcircle:
            // Both WeChat items use one call, whose flag tells moments apart from a friend; the
            // dialog is not closed here.
            fragment.shareToWeChat(v.getId() == R.id.share_wxcircle);
            return;
        case R.id.share_sms:
            // SMS gets the full share text, and mail gets buildShareText and the short text. Both
            // then close the dialog.
            AppEnvironment.sendSms(fragment.getActivity(), fragment.getFullShareText(), null);
            closeDialog();
            return;
        case R.id.share_mail:
            AppEnvironment.sendMail(fragment.getActivity(), fragment.buildShareText(), fragment.getShortShareText(), null);
            closeDialog();
            return;
        case R.id.share_sina:
            type = ShareType.Sina;
            break;
        case R.id.share_qqmblog:
            type = ShareType.Qqmblog;
            break;
        case R.id.share_netease:
            type = ShareType.Netease;
            break;
        case R.id.share_renren:
            type = ShareType.Renren;
            break;
        case R.id.share_qzone:
            type = ShareType.Tencent;
            break;
        // An unknown id does nothing.
        default:
            return;
        }
        // The type is stored on the fragment whether it shares now or binds first.
        fragment.shareType = type;
        ShareBind bind = ManagerShareBind.getShareBind(account, type);
        // A saved but invalid binding is treated like no binding, so the user binds again.
        if (bind != null && bind.isValid()) {
            fragment.shareInfo(type);
        } else {
            fragment.startWeiboBind(type);
        }
    }

    private void closeDialog() {
        // Setting dialog to null makes a second close do nothing.
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
            fragment.dialog = null;
        }
    }
}
