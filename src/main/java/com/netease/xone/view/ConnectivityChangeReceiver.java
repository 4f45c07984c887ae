/*
 * Reacts to connectivity broadcasts by resuming or cancelling every tool package download through
 * the ToolPackageManager singleton. It then sends a loop-back message of type 14 through
 * NetworkService.
 */
package com.netease.xone.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.xone.widget.ToolPackageManager;

import protocol.NetworkService;
import protocol.meta.LoopBack;

/**
 * Tool downloads go on over Wi-Fi and stop otherwise; loop-back 14 then regroups the lists.
 */
class ConnectivityChangeReceiver extends BroadcastReceiver {
    final ToolsListFragment fragment;

    ConnectivityChangeReceiver(ToolsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with other actions are ignored, which leaves downloads unchanged and sends no
        // loop-back.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        // getActiveNetworkInfo gives null when no network is active, and that case takes the
        // cancel branch.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            ToolPackageManager.getInstance().resumeDownloads();
        } else {
            ToolPackageManager.getInstance().cancelAllDownloads();
        }
        // The loop-back is sent after every connectivity change, whichever branch ran.
        LoopBack loopBack = new LoopBack();
        loopBack.mType = 14;
        NetworkService.getInstance().requestMessage(loopBack);
    }
}
