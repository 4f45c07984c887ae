/*
 * Click handler for views whose tag is a StasticVedio. onClick chooses by network: on mobile data
 * it shows a confirm dialog, and VideoPlayConfirmListener calls playVideo on the positive answer.
 * On Wi-Fi it plays at once; with no connection it shows a toast; on any other connected network
 * it also plays. playVideo adds the session key to a live media url, serializes the video with
 * Gson and passes the JSON to ActivityMovieView.
 */
package com.netease.xone.itemview;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.netease.framework.b.AlertHelper;
import com.netease.log.NTLog;
import com.netease.util.PlatformUtil;
import com.netease.xone.activity.ActivityMovieView;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.XoneRequestFactory;
import protocol.meta.StasticVedio;

public class VideoItemView extends RichTextClickHandler implements View.OnClickListener {

    private static final String TAG = VideoItemView.class.getSimpleName();

    @Override
    public void onClick(View view) {
        // Mobile data is checked first, so the confirm dialog appears whenever PlatformUtil
        // reports a mobile network.
        if (PlatformUtil.isMobileNetWork(view.getContext())) {
            AlertHelper.showDialog(view.getContext(),
                    0, -1,
                    R.string.info_video_play_title, -1,
                    R.string.info_video_play_ok,
                    R.string.info_video_play_cancel,
                    new VideoPlayConfirmListener(this, view));
        } else if (PlatformUtil.isWifiNetWork(view.getContext())) {
            playVideo(view);
        } else if (!PlatformUtil.hasConnected(view.getContext())) {
            Toast.makeText(
                    XoneApp.getInstance(),
                    R.string.info_video_no_network,
                    Toast.LENGTH_SHORT).show();
        } else {
            playVideo(view);
        }
    }

    void playVideo(View view) {
        // A view without a StasticVedio tag does nothing.
        if (null!=view.getTag() && view.getTag() instanceof StasticVedio){
            StasticVedio video = (StasticVedio) view.getTag();
            if(video.live != null) {
                // The session key is sent as the uid parameter of the live url.
                String key = XoneRequestFactory.getInstance().getSessionKey();
                NTLog.i(TAG, "Cookie attached to media url");
                String mediaUrl = video.live.getMediaUrl();
                mediaUrl += mediaUrl.indexOf("?") > 0 ? "&"
                        : "?";
                video.live.setMediaUrl(mediaUrl + "id=zs163&uid="+key);
            }
            Gson gson = new Gson();
            // The JSON includes the live url as changed above.
            String jsonVideo = gson.toJson(video);
            ActivityMovieView.launch(view.getContext(), jsonVideo);
        }
    }
}
