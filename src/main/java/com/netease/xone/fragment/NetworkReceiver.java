/*
 * Registered by the tools list fragment. On each connectivity change it resumes or cancels every
 * tool download through ToolPackageManager, then sends a loop-back through NetworkService.
 */
package com.netease.xone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.xone.widget.ToolPackageManager;

import protocol.NetworkService;
import protocol.meta.LoopBack;

/**
 * The tools tab's connectivity receiver: tool downloads stop on mobile data or without a network
 * and go on over Wi-Fi (as the X2 home's ConnectivityReceiver does); the lists then regroup
 * (loop-back 14) to show the new states.
 */
class NetworkReceiver extends BroadcastReceiver {
    final ToolsListFragment owner;

    NetworkReceiver(ToolsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other broadcast sent to this receiver is ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null active network means there is no connection, and it cancels downloads just as
        // mobile data does.
        if (info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_WIFI) {
            ToolPackageManager.getInstance().resumeDownloads();
        } else {
            ToolPackageManager.getInstance().cancelAllDownloads();
        }
        // The loop-back is sent after either branch, so the lists regroup whether downloads
        // resumed or stopped.
        LoopBack loopBack = new LoopBack();
        loopBack.mType = 14;
        NetworkService.getInstance().requestMessage(loopBack);
    }
}
