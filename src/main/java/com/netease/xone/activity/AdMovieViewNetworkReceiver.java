/*
 * Reacts to connectivity broadcasts for the ad movie activity and tracks in activity.wifiNetwork
 * whether the device was last seen on Wi-Fi. When a switch from Wi-Fi to mobile data is seen, it
 * shows a confirm dialog and keeps it in activity.errorDialog. The dialog's callback can finish
 * the activity.
 */
package com.netease.xone.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.util.LogUtil;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.util.PlatformUtil;
import com.netease.xone.xym.R;

class AdMovieViewNetworkReceiver extends BroadcastReceiver {
    final ActivityMovieViewAd activity;
    
    AdMovieViewNetworkReceiver(ActivityMovieViewAd activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean isMobileNetWork = PlatformUtil.isMobileNetWork(context);
        NTLog.i(activity.logTag, LogUtil.getMethodName() + " begin isWifiNetWork="
                + activity.wifiNetwork + " isMobileNetWork=" + isMobileNetWork);
        // The warning fires only on a Wi-Fi to mobile transition. Clearing wifiNetwork first means
        // later mobile broadcasts raise no further dialogs until Wi-Fi is seen again.
        if (activity.wifiNetwork) {
            if (isMobileNetWork) {
                activity.wifiNetwork = false;
                activity.errorDialog = AlertHelper.showDialog(context,
                        0, -1,
                        R.string.info_video_play_net_title, 
                        -1,
                        R.string.info_video_play_ok,
                        R.string.info_video_play_cancel,
                        new AdMovieViewNetDialogListener(this));
            }
        }
        // Checked after the warning, so a broadcast that finds Wi-Fi rearms the flag. A broadcast
        // with neither network leaves the flag as it was; for example, true stays true after a
        // drop to no network.
        if (PlatformUtil.isWifiNetWork(context)) {
            activity.wifiNetwork = true;
        }

        NTLog.i(activity.logTag, LogUtil.getMethodName() + " end isWifiNetWork="
                + activity.wifiNetwork + " isMobileNetWork=" + isMobileNetWork);
    }
}
