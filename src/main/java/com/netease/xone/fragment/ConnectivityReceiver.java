/*
 * Reacts to the connectivity broadcasts that HomeFragment2.onCreate registers for. A mobile
 * connection or no usable connection cancels every tool download, and Wi-Fi resumes them. In each
 * of those three cases the tool grid is then redrawn so the download states shown match.
 */
package com.netease.xone.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netease.xone.widget.ToolPackageManager;

class ConnectivityReceiver extends BroadcastReceiver {
    final HomeFragment2 fragment;
    
    ConnectivityReceiver(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // gridPager is only assigned in onCreateView, so a broadcast that arrives before the view
        // exists is ignored.
        if (fragment.gridPager != null) {
            String action = intent.getAction();
            if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                ConnectivityManager conManager = (ConnectivityManager) fragment.getActivity().getSystemService(
                        Context.CONNECTIVITY_SERVICE);

                NetworkInfo mobNetInfo = conManager.getActiveNetworkInfo();

                if ((mobNetInfo != null && mobNetInfo.isAvailable() && mobNetInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
                    ToolPackageManager.getInstance().cancelAllDownloads();
                    fragment.gridPager.refresh();
                } else if (mobNetInfo == null || !mobNetInfo.isAvailable()) {
                    ToolPackageManager.getInstance().cancelAllDownloads();
                    fragment.gridPager.refresh();
                } else if ((mobNetInfo != null && mobNetInfo.isAvailable() && mobNetInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
                    ToolPackageManager.getInstance().resumeDownloads();
                    fragment.gridPager.refresh();
                }
            }
        }
    }
}
