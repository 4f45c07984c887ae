/*
 * Response callback for the home screen. Loop-back messages handle an account switch and the
 * delivery of a DataManager2; other types are ignored. It also stores and compares the app
 * version, opens the login screen when the server requires it, and shows the forced-update dialog
 * once.
 */
package com.netease.xone.activity;

import com.netease.xone.guess.share.AppUtils;
import android.os.Handler;
import android.text.TextUtils;

import com.netease.log.NTLog;
import com.netease.xone.notification.NotificationHelper;
import com.netease.xone.dataMgr.DataManager2;

import app.settings.SettingsStore;
import app.util.AppEnvironment;
import app.util.LogUtil;
import media.PlayerController;
import protocol.ResponseDispatcher;
import protocol.meta.CheckVersionInfo;
import protocol.meta.LoopBack;

class X2HomeCallback extends ResponseDispatcher {
        
    final ActivityX2Home activity;
    
    X2HomeCallback(ActivityX2Home activity) {
        this.activity = activity;
    }
    
    @Override
    public void onLoopBack(int id, Object data) {
        if (null != data && data instanceof LoopBack) {
            LoopBack loopBack = (LoopBack) data;
            switch (loopBack.mType) {
                // account switched
                case 2:
                    NTLog.i("ActivityX2Home", "switch_account");
                    // On an account switch, playback is stopped and push notifications are
                    // cancelled first. The home screen is restarted only when mData is the Boolean
                    // true.
                    PlayerController.getInstance().stop();
                    NotificationHelper.getInstance(activity.getApplicationContext()).cancelAllPushNotifications();
                    if (loopBack.mData != null && loopBack.mData instanceof Boolean) {
                        NTLog.i("ActivityX2Home", "switch_account mData is " + loopBack.mData);
                        if ((Boolean) loopBack.mData) {
                            ActivityX2Home.start(activity);
                        }
                    }
                    if (SettingsStore.isAnyNotificationOn(activity.getApplicationContext())) {
                        // The push reconnect waits 5000 ms and is scheduled only when some
                        // notification setting is on.
                        new Handler().postDelayed(new PushRestartTask(X2HomeCallback.this), 5000L);
                    }
                    break;
                // data manager delivered
                case 11:
                    // The delivered manager replaces the activity's field and is run at once; a
                    // null mData leaves the field null and runs nothing.
                    activity.dataManager = (DataManager2) loopBack.mData;
                    if (activity.dataManager != null) {
                        activity.dataManager.run();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCheckVersion(int id, CheckVersionInfo version) {
        String currentVersion = AppUtils.getAppVersion(activity);
        if (version != null) {
            // The server's version is stored whenever a reply arrives; with no reply, the
            // installed version is stored instead.
            SettingsStore.setVersion(activity, version.version);
            // Versions are compared part by part, numerically where both parts are numbers. For
            // example, "2.1.0" is below "2.3.0", so the update screen opens.
            if (AppUtils.compareVersions(currentVersion, version.version) < 0) {
                ActivityUpdateApp.start(
                        activity,
                        version.updateAddress,
                        version.description,
                        version.version);
            }
        }else{
            SettingsStore.setVersion(activity, currentVersion);
        }
    }

    @Override
    public void onLoginRequired(int id, int type, String des) {
        // isVisible keeps a second login screen from opening over one that is already shown.
        if (!ActivityLogin.isVisible) {
            ActivityLogin.open(activity, true, type);
        }
    }
    
    @Override
    public void onForceUpdate(int id, int type, String des) {
        NTLog.d("ActivityX2Home", LogUtil.getMethodName());
        // isRedirect lets the dialog appear at most once per activity. An empty description shows
        // nothing and leaves the flag unset, so a later force-update that carries text can still
        // show it.
        if (!activity.isRedirect && !TextUtils.isEmpty(des)) {
            ActivityUpdateDialog.start(activity, des);
            activity.isRedirect = true;
        }
    }
}
