/*
 * Opens the detail screen for the AppInfo that bindView stored in the tapped view's tag, using its
 * infoId; views without an AppInfo tag are ignored.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityInfoDetail;

import protocol.meta.AppInfo;

class VideoInfoClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    VideoInfoClickListener(VideoListAdapter adapter) {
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
