/*
 * Plays the tapped video according to the network. On a mobile connection it first asks for
 * confirmation through a dialog whose VideoPlayConfirmListener keeps the tapped view. On Wi-Fi it
 * plays at once, and otherwise it plays if some connection exists or else shows a no-network
 * toast.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.Toast;

import com.netease.framework.b.AlertHelper;
import com.netease.util.PlatformUtil;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

class VideoPlayClickListener implements View.OnClickListener {
    final VideoListAdapter adapter;

    VideoPlayClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(final View v) {
        if (PlatformUtil.isMobileNetWork(v.getContext())) {
            AlertHelper.showDialog(
                    v.getContext(),
                    0,
                    -1,
                    R.string.info_video_play_title,
                    -1, R.string.info_video_play_ok,
                    R.string.info_video_play_cancel,
                    new VideoPlayConfirmListener(this, v));
        } else if (PlatformUtil.isWifiNetWork(v.getContext())) {
            adapter.owner.playVideo(v);
        } else {
            // Reached when neither a mobile nor a Wi-Fi connection is reported.
            if (!PlatformUtil.hasConnected(v.getContext())) {
                Toast.makeText(XoneApp.getInstance(), R.string.info_video_no_network, Toast.LENGTH_SHORT).show();
            } else {
                adapter.owner.playVideo(v);
            }
        }
    }
}
