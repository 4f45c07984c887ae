/*
 * Checks IjkVideoPlayerController on the movie layout. Built from a JSON info carrying the video's
 * mediaUrl, it must put a platform VideoView into the surface view, set the URL and start
 * playback. Once prepared it hides the progress indicator, it pauses on pausePlayback, and on a
 * player error it stops and drops its prepared listener. The player's callbacks are fired by hand
 * through Robolectric's ShadowVideoView.
 */
package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import com.netease.xone.xym.R;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void ijkControllerPlaysTheUrlThroughThePlatformPlayerAndStopsOnError() {
        StandInServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_movie);
        View root = activity.findViewById(R.id.root);
        String url = "http://127.0.0.1/video/match.mp4";
        IjkVideoPlayerController controller = new IjkVideoPlayerController(root, activity,
                "{\"infoId\":\"9\",\"video\":{\"mediaUrl\":\"" + url + "\"}}");

        // The VideoView is expected as the first child of the surface_view container, where the
        // controller adds it.
        VideoView player = (VideoView) ((ViewGroup) root.findViewById(R.id.surface_view)).getChildAt(0);
        ShadowVideoView shadow = shadowOf(player);
        assertEquals(url, shadow.getVideoURIString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals(View.GONE, root.findViewById(R.id.tip).getVisibility());

        // The shadow does not play media, so the prepared callback is invoked directly with a
        // fresh MediaPlayer.
        shadow.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(View.GONE, root.findViewById(R.id.progress_indicator).getVisibility());
        controller.pausePlayback();
        assertEquals(ShadowVideoView.PAUSE, shadow.getCurrentVideoState());

        shadow.getOnErrorListener().onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
        assertNull(shadow.getOnPreparedListener());
    }
}
