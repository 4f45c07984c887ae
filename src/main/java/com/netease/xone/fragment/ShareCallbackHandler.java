/*
 * Receives the outcome of a share sent through ShareFragment's channel. Both callbacks first close
 * the sending dialog that sendShare opened. They then map the fragment's shareType to a channel
 * label and record a tracking event whose shape depends on commonShare. Failure shows a toast and
 * leaves the screen open; success shows a toast, returns RESULT_OK with a share_result extra and
 * finishes the activity.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.analytics.TrackEvents;
import com.netease.framework.b.ToastUtil;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareType;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class ShareCallbackHandler extends ShareCallback {

    final ShareFragment fragment;

    ShareCallbackHandler(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void onShareMBlogError(int channelType, ShareResult shareResult) {
        // The dialog is nulled after dismissal, so a second callback finds nothing to close.
        if (fragment.sendingDialog != null && fragment.sendingDialog.isShowing()) {
            fragment.sendingDialog.dismiss();
            fragment.sendingDialog = null;
        }

        if (shareResult != null) {
            // A missing or empty message from the channel falls back to the generic failure text;
            // a null result shows no toast at all.
            String msg = TextUtils.isEmpty(shareResult.getMessage()) ?
                fragment.getString(R.string.tip_share_failed) :
                shareResult.getMessage();
            ToastUtil.showToastMessage(fragment.getActivity(), msg);
        }

        // The label stays empty for any share type not listed below, and it is sent as the channel
        // field of the event.
        String tilte = "";
        if (fragment.shareType.equals(ShareType.Netease)) {
            tilte = "网易微博";
        }

        else if (fragment.shareType.equals(ShareType.Tencent)) {
            tilte ="QQ空间";
        }

        else if (fragment.shareType.equals(ShareType.Renren)) {
            tilte ="人人";
        }

        else if (fragment.shareType.equals(ShareType.Sina)) {
            tilte ="新浪微博";
        }

        else if (fragment.shareType.equals(ShareType.Qqmblog)) {
            tilte ="腾讯微博";
        }

        // A common share has no item, so its event carries only the current user id, the last
        // login account, the label and the outcome. An item share adds the author's id and
        // nickname and the item's id and title.
        if (fragment.commonShare) {
            DATracker.getInstance().trackEvent(TrackEvents.SHARE_COMMON_EVENT, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment
                            .toTrackValue(UserAccountManager.getLastLoginAccount()), tilte,
                    "失败");
        } else {
            DATracker.getInstance().trackEvent(TrackEvents.shareNewsEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment
                            .toTrackValue(fragment.shareInfo.getUser().getUserId()),
                    AppEnvironment
                            .toTrackValue(AppEnvironment.toTrackValue(
                                    fragment.shareInfo.getUser().getNickname())),
                    AppEnvironment.toTrackValue(fragment.shareInfo.getInfoId()), AppEnvironment
                            .toTrackValue(fragment.shareInfo.getTitle()), tilte, "失败");
        }
    }

    @Override
    public void onShareMBlogSuccess(int channelType, ShareResult shareResult) {
        if (fragment.sendingDialog != null && fragment.sendingDialog.isShowing()) {
            fragment.sendingDialog.dismiss();
            fragment.sendingDialog = null;
        }
        // Same channel-label mapping as the failure path.
        String tilte = "";
        if (fragment.shareType.equals(ShareType.Netease)) {
            tilte = "网易微博";
        }

        else if (fragment.shareType.equals(ShareType.Tencent)) {
            tilte ="QQ空间";
        }

        else if (fragment.shareType.equals(ShareType.Renren)) {
            tilte ="人人";
        }

        else if (fragment.shareType.equals(ShareType.Sina)) {
            tilte ="新浪微博";
        }

        else if (fragment.shareType.equals(ShareType.Qqmblog)) {
            tilte ="腾讯微博";
        }

        // Unlike the failure event, the common-share success event leaves out the last login
        // account.
        if (fragment.commonShare) {
            DATracker.getInstance().trackEvent(TrackEvents.SHARE_COMMON_EVENT, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), tilte,
                    "成功");
        } else {
            DATracker.getInstance().trackEvent(TrackEvents.shareNewsEvent, 0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment
                            .toTrackValue(fragment.shareInfo.getUser().getUserId()),
                    AppEnvironment
                            .toTrackValue(fragment.shareInfo.getUser().getNickname()),
                    AppEnvironment.toTrackValue(fragment.shareInfo.getInfoId()), AppEnvironment
                            .toTrackValue(fragment.shareInfo.getTitle()), tilte, "成功");
        }
        
        // Only success ends the activity, returning RESULT_OK with the boolean extra share_result
        // set to true.
        ToastUtil.showToast(fragment.getActivity(), R.string.tip_share_success);
        // share success and goback
        Intent intent = new Intent();
        intent.putExtra("share_result", true);
        fragment.getActivity().setResult(Activity.RESULT_OK, intent);
        fragment.getActivity().finish();
    }
}
