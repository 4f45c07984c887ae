/*
 * Handles protocol responses for the main activity. LoopBack type 2 stops playback, clears push
 * notifications and notifies the activity when the payload is true; it also restarts push after
 * five seconds if any notification setting is on. Type 11 stores and runs a data manager. Version
 * checks save a version and may open the update screen. Login and forced-update events open their
 * screens, guarded by a visibility flag and by activity.redirectedByIntent.
 */
package com.netease.xone.activity;

import com.netease.xone.guess.share.AppUtils;
import android.os.Handler;
import android.text.TextUtils;

import app.settings.SettingsStore;
import app.util.AppEnvironment;
import app.util.LogUtil;
import com.netease.log.NTLog;
import com.netease.xone.notification.NotificationHelper;
import com.netease.xone.dataMgr.DataManager2;
import media.PlayerController;
import protocol.ResponseDispatcher;
import protocol.meta.CheckVersionInfo;
import protocol.meta.LoopBack;

class MainProtocolListener extends ResponseDispatcher {
    final ActivityMain activity;
    
    MainProtocolListener(ActivityMain activity){
        this.activity = activity;
    }
    
    @Override
    public void onLoopBack(int requestCode, Object data) {

        // Anything that isn't a LoopBack, including null, is ignored.
        if (!(data != null && data instanceof LoopBack)) {
            return;
        }
        LoopBack response = (LoopBack) data;
        switch (response.mType) {
            // account switched
            case 2: {
                NTLog.i(activity.logTag,"switch_account");
                
                // Playback and pushed notifications are cleared on every account switch, before
                // the payload is checked.
                PlayerController.getInstance().stop();
                NotificationHelper.getInstance(activity.getApplicationContext()).cancelAllPushNotifications();
                if (response.mData != null && response.mData instanceof Boolean) {
                    NTLog.i(activity.logTag,"switch_account mData is " + response.mData);
                    // Only a Boolean true payload calls onAccountSwitched; false, null or any
                    // other type skips it.
                    if ((Boolean) response.mData) {
                        activity.onAccountSwitched();
                    }
                }

                // RestartPushTask reconnects push 5000 ms later, posted on a new Handler bound to
                // the calling thread's looper.
                if (SettingsStore.isAnyNotificationOn(activity.getApplicationContext())) {
                    new Handler().postDelayed(new RestartPushTask(this), 
                            5 * 1000);
                }
                break;
            }
                
            
            case 11: {
                // Type 11 replaces activity.dataMgr even when the payload is null, and runs it
                // only when present.
                activity.dataMgr = (DataManager2)response.mData;
                if (activity.dataMgr != null) {
                    activity.dataMgr.run();
                }
                break;
            }
        }
    }

    @Override
    public void onCheckVersion(int requestCode, CheckVersionInfo response) {
        // When the response is missing, the stored version falls back to the installed one.
        String currentVer = AppUtils.getAppVersion(activity);
        if (response != null) {
            SettingsStore.setVersion(activity, response.version);
            // prompt an new version to update
            if (AppUtils.compareVersions(currentVer, response.version) < 0) {
                // A negative comparison of the installed version against the server version opens
                // the update screen with the server's address, description and version.
                ActivityUpdateApp.start(activity, response.updateAddress,response.description,response.version);
            }
        } else {
            SettingsStore.setVersion(activity, currentVer);
        }
    }

    @Override
    public void onLoginRequired(int requestCode, int codeofLoginStateModified, String data) {

        // The static visibility flag keeps a second login screen from opening while one is already
        // showing.
        if(!ActivityLogin.isVisible){
            ActivityLogin.open(activity,true,codeofLoginStateModified);
        }
        
    }
    @Override
    public void onForceUpdate(int requestCode, int updateType, String url) {
        NTLog.d(activity.logTag,LogUtil.getMethodName());

        // redirectedByIntent lets only the first forced-update event with a non-empty url open the
        // dialog; later ones are ignored.
        if(!activity.redirectedByIntent&&!TextUtils.isEmpty(url)){
            ActivityUpdateDialog.start(activity, url);
            activity.redirectedByIntent = true;
        }
    }
}
