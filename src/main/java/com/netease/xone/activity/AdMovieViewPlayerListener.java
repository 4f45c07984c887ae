/*
 * Extends the Ijk player controller to tie player events to the ad movie activity. Closing
 * finishes the activity when finishOnCompletion is set. An error shows a toast and finishes the
 * activity, and for non-live video with videoInfo it also files a feedback report. Preparation
 * hides the close button.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.netease.xone.guess.share.AppUtils;
import app.util.LogUtil;
import app.data.account.UserAccountManager;
import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;
import protocol.NetworkService;
import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

class AdMovieViewPlayerListener extends IjkVideoPlayerController {

    final ActivityMovieViewAd activity;
    
    AdMovieViewPlayerListener(ActivityMovieViewAd activity,View closeButton,Context context, String mediaUrl){
        super(closeButton,context,mediaUrl);
        this.activity = activity;
    }
    
    @Override
    public void close() {
        NTLog.i(activity.logTag,LogUtil.getMethodName());
        super.close();
        // The base close runs first, so the controller is closed even when the activity stays
        // open.
        if(activity.finishOnCompletion)
            activity.finish();
    }
    
    @Override
    public boolean onError(AbstractMediaPlayer mp, int what, int extra) {
        NTLog.i(activity.logTag,LogUtil.getMethodName());
        super.onError(mp, what, extra);
        // Live streams get their own toast text and send no feedback report.
        if (activity.isLive) {
            Toast.makeText(XoneApp.getInstance(), R.string.info_live_toast_error, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            Toast.makeText(XoneApp.getInstance(), R.string.video_play_error, Toast.LENGTH_SHORT).show();
            activity.finish();
            
            // The report title carries the app version, and the body carries the info id and
            // source, sent under the current account as both sender and contact.
            if (activity.videoInfo != null) {
                final String title = "AndroidPhone" +AppUtils.getAppVersion(XoneApp.getInstance()) + "视频错误";
                final String account = UserAccountManager.getInstance().getCurrentAccount();
                NetworkService.getInstance().requestFeedback(2,
                        account, title, "\n\n" + " 资讯ID:" + activity.videoInfo.infoId
                                + "\n" + " 资讯源:" + activity.videoInfo.infoName, null,
                        account, XoneApp.getInstance());
            }
            
        }
        // The error is always reported to the caller as handled, whichever branch ran.
        return true;
    }
    
    @Override
    public void onPrepared(AbstractMediaPlayer mp) {
        super.onPrepared(mp);
        // closeButton may be null, so it is hidden only when present, once playback is ready.
        if (activity.closeButton != null) {
            activity.closeButton.setVisibility(View.GONE);
        }
    }
}
