/*
 * Base fragment that shows a share chooser dialog and reports completed shares to the server. The
 * chooser's buttons go to ShareClickListener, which calls back into bindShareAccount,
 * shareToWeixin or shareToActivity. Two fields carry state across the round trip: shareType is set
 * before the share activity starts and is read in onActivityResult. pendingShareCode is set after
 * a direct share and is consumed in onResume once the static shareReturnPending flag is true. Both
 * paths end in onShareResult with a numeric code, which subclasses override.
 */
package com.netease.xone.lottery.result;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.BaseApplication;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import com.netease.framework.b.AlertHelper;
import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityShare;
import com.netease.xone.activity.ActivityWBBind;
import com.netease.xone.fragment.BaseFragment;
import com.netease.xone.widget.WeChatShareHelper;
import com.netease.xone.xym.R;

import java.io.File;

import protocol.NetworkService;

public class ShareResultFragment extends BaseFragment {
    /**
     * onResume reports a pending direct share only while this is true, and then clears it.
     */
    public static boolean shareReturnPending;
    AlertDialog shareDialog;
    ShareType shareType;
    /**
     * Code of a direct share awaiting report: 4 for the chat target, 5 for the timeline target,
     * and -1 for none.
     */
    private int pendingShareCode = -1;
    /**
     * Set when account binding starts so that onResume shows the chooser again; it is honored only
     * when isHsVersion is true.
     */
    boolean reopenShareCard = false;

    /**
     * Four buttons are bound, each to a new listener built with the current account string. The
     * integer tag holds the index, but the listener dispatches by view id.
     */
    private void bindShareButtons(View view) {
        String str = UserAccountManager.getInstance().getCurrentAccount();
        int[] buttonIds = {
                R.id.share_wx, R.id.share_qqmblog, R.id.share_wxcircle, R.id.share_sina
        };
        for (int i = 0; i < buttonIds.length; i++) {
            TextView shareButton = (TextView) view.findViewById(buttonIds[i]);
            shareButton.setTag(Integer.valueOf(i));
            shareButton.setOnClickListener(new ShareClickListener(this, str));
        }
    }

    /**
     * A null type starts nothing.
     */
    void bindShareAccount(ShareType shareType) {
        if (shareType != null)
            ActivityWBBind.start(this, shareType.value());
    }

    /**
     * If the raw image fails to decode, nothing is sent. The dialog is closed either way, and
     * pendingShareCode is set only when the helper reports success.
     */
    void shareToWeixin(boolean toTimeline) {
        boolean shared = false;
        String title = getResources().getString(R.string.lottery_content_title);
        String description = getResources().getString(R.string.lottery_content_description, getString(R.string.app_name), "");
        String url = AppEnvironment.isHsVersion() ? "http://lottery.example/hs" : "http://lottery.example/";
        Bitmap bitmap = BitmapFactory.decodeStream(BaseApplication.getInstance().getResources().openRawResource(R.raw.lottery_share_image_weixin));
        if (bitmap != null)
            shared = WeChatShareHelper.getInstance().shareWebpageWithBitmap(title, description, url, bitmap, toTimeline);
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
        if (shared) {
            if (toTimeline)
                pendingShareCode = 5;
            else
                pendingShareCode = 4;
        }
        Log.e("shareCallBack", "share2WeiXin:" + shared);
    }

    /**
     * shareType must be non-null; ShareClickListener sets it just before calling here.
     */
    void shareToActivity(ShareType shareType) {
       ActivityShare.launchFromFragmentWithImage(this, shareType.value(), getShareDescription(),
                getShareImageUri());
    }

    private String getShareDescription() {
        return getString(R.string.lottery_content_description, getString(R.string.app_name), getString(R.string.lottery_app_url_hs));
    }

    /**
     * Builds an android.resource URI from the package name and a fixed numeric resource id.
     */
    private String getShareImageUri() {
        return "android.resource://" + getSherlockActivity().getPackageName() + File.separator + "2131034121";
    }

    /**
     * Only a successful share is reported, sending its code with the current time; subclasses call
     * this through super.
     */
    protected void onShareResult(int shareCode, boolean success) {
        if (success)
            NetworkService.getInstance().requestTypeTime(shareCode, System.currentTimeMillis());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean shareResult = false;
        Log.e("shareCallBack", "onActivityResult:requestCode:" + requestCode + "||resultCode:" + resultCode);
        // Only requestCode 4101 is handled. The code comes from shareType (Sina 1, Qqmblog 2,
        // Tencent 3), else the pending direct code, else -1. Both fields are reset before
        // reporting, so the next share starts clean. Example: a Qqmblog share with share_result
        // true ends in onShareResult(2, true).
        if (requestCode == 4101) {
            if (this.shareDialog != null) {
                this.shareDialog.dismiss();
                this.shareDialog = null;
            }
            if (data != null) {
                shareResult = data.getBooleanExtra("share_result", false);
            }
            int shareCode;
            if (this.shareType == ShareType.Sina)
                shareCode = 1;
            else if (this.shareType == ShareType.Qqmblog)
                shareCode = 2;
            else if (this.shareType == ShareType.Tencent)
                shareCode = 3;
            else if (this.pendingShareCode != -1)
                shareCode = this.pendingShareCode;
            else
                shareCode = -1;

            this.pendingShareCode = -1;
            this.shareType = null;
            onShareResult(shareCode, shareResult);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The share helper is set up with the hosting activity before any direct share can run.
        WeChatShareHelper.getInstance().init(getSherlockActivity());
    }

    public void onDestroy() {
        super.onDestroy();
        WeChatShareHelper.getInstance().init(getActivity());
    }

    public void onResume() {
        super.onResume();
        // Both branches run only when isHsVersion is true, and reopening the chooser takes
        // priority over reporting a pending direct share on the same resume.
        if (AppEnvironment.isHsVersion())
            if (this.reopenShareCard) {
                showShareDialog();
                this.reopenShareCard = false;
            } else if ((this.pendingShareCode != -1) && (shareReturnPending)) {
                shareReturnPending = false;
                onShareResult(this.pendingShareCode, true);
                this.pendingShareCode = -1;
            }
    }

    public void showShareDialog() {
        View shareView = View.inflate(getSherlockActivity(), R.layout.view_share_card_diy, null);
        bindShareButtons(shareView);
        // shareDialog keeps the latest chooser so the share paths can dismiss it.
        this.shareDialog = AlertHelper.showDialogWithViewAndPositive(getSherlockActivity(), 0, R.string.detail_share_title, -1, -1, shareView, -1, null);
    }

}
