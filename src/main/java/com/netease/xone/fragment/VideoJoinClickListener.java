/*
 * Handles taps on a row's join label by opening the detail screen for the tagged AppInfo's infoId;
 * a tap on an untagged view does nothing.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

class VideoJoinClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    VideoJoinClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if ( null != v.getTag() && v.getTag() instanceof AppInfo ) {
            AppInfo info = (AppInfo) v.getTag();
            ActivityInfoDetail.open(adapter.getContext(), info.infoId);
        }
    }
}
