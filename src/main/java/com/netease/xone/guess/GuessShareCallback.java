/*
 * Reports the outcome of a share to a microblog channel. On failure it shows the returned message
 * or a stock failure text. On either outcome it maps the result's share type to a channel label
 * and logs a guessShareResult tracking event. Success also shows a success toast, records the
 * sixth and seventh share times under guessId and asks the activity to fetch the share state for
 * that id.
 */
package com.netease.xone.guess;

import android.text.TextUtils;

import com.netease.analytics.TrackEvents;
import com.netease.framework.b.ToastUtil;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareType;
import com.netease.xone.xym.R;
import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class GuessShareCallback extends ShareCallback {
    final int guessId;
    final GuessShareBaseActivity activity;

    GuessShareCallback(GuessShareBaseActivity a, int guessId) {
        activity = a;
        this.guessId = guessId;
    }

    @Override
    public void onShareMBlogError(int requestId, ShareResult result) {
        // A null result is skipped entirely, with no toast and no tracking event.
        if (result != null) {
            String errorMsg = "";
            // An empty or null message falls back to the guess_share_failed string.
            if (TextUtils.isEmpty(result.getMessage())) {
                errorMsg = activity.getString(R.string.guess_share_failed);
            } else {
                errorMsg = result.getMessage();
            }
            NTLog.i(getClass().getName(), errorMsg);
            ToastUtil
                    .showToastMessage(activity, errorMsg);

            // The channel label stays empty for any share type outside the five checked here.
            String channel = "";
            if (result.getShareType().equals(ShareType.Netease)) {
                channel = activity.getString(R.string.detail_share_163weibo);
            } else if (result.getShareType().equals(ShareType.Tencent)) {
                channel = activity.getString(R.string.detail_share_qqspace);
            } else if (result.getShareType().equals(ShareType.Renren)) {
                channel = activity.getString(R.string.detail_share_renren);
            } else if (result.getShareType().equals(ShareType.Sina)) {
                channel = activity.getString(R.string.detail_share_weibo);
            } else if (result.getShareType().equals(ShareType.Qqmblog)) {
                channel = activity.getString(R.string.detail_share_txweibo);
            }
            // The failure event carries the current user id, the last login account, the channel
            // label and the failed string.
            DATracker.getInstance().trackEvent(
                    TrackEvents.guessShareResult,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(UserAccountManager.getLastLoginAccount()), channel,
                    activity.getString(R.string.failed));
        }
    }

    @Override
    public void onShareMBlogSuccess(int requestId, ShareResult result) {
        String channel = "";
        if (result.getShareType().equals(ShareType.Netease)) {
            channel = activity.getString(R.string.detail_share_163weibo);
        } else if (result.getShareType().equals(ShareType.Tencent)) {
            channel = activity.getString(R.string.detail_share_qqspace);
        } else if (result.getShareType().equals(ShareType.Renren)) {
            channel = activity.getString(R.string.detail_share_renren);
        } else if (result.getShareType().equals(ShareType.Sina)) {
            channel = activity.getString(R.string.detail_share_weibo);
        } else if (result.getShareType().equals(ShareType.Qqmblog)) {
            channel = activity.getString(R.string.detail_share_txweibo);
        }
        // The success event carries the current user id, the channel label and the success string,
        // without the last login account.
        DATracker.getInstance().trackEvent(
                TrackEvents.guessShareResult,
                0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                channel,
                activity.getString(R.string.sucess));
        ToastUtil.showToast(activity, R.string.guess_share_success);
        // Both share times are recorded under guessId before fetchShareState is called for the
        // same id.
        activity.recordSixthShareTime(guessId);
        activity.recordSeventhShareTime(guessId);
        activity.fetchShareState(guessId);
    }
}
