/*
 * Plays one video inside the given content view with the platform VideoView and MediaController,
 * logs player errors, and reports load, play and pause-duration events to the tracker. The
 * constructor parses the JSON description, registers this object for error, completion and
 * prepared events, and starts playback at once. pausePlayback saves the position and playing
 * state, and resumePlayback restores them. Completion and error both end in release, after which
 * the view field is null, so pause and resume do nothing.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import protocol.meta.StasticVedio;

public class MovieViewController implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private static final String TAG = "MovieViewControl";

    private static final int FIRST_TIMEOUT_MS = 1000 * 60 * 1;
    private static final int SECOND_TIMEOUT_MS = 1000 * 60 * 2;
    private static final int THIRD_TIMEOUT_MS = 1000 * 60 * 5;

    private VideoView surfaceView;
    private View progressIndicator;
    private Uri videoUri;
    private MediaController mediaController;

    /**
     * -1 means no saved position; pausePlayback fills it and resumePlayback resets it after use.
     */
    private int playbackPosition = -1;
    private boolean wasPlaying = false;
    
    private StasticVedio videoInfo;

    /**
     * videoInfo is JSON mapped onto StasticVedio; its video part must be present because the media
     * URL is parsed here. The tip view is visible only when the live field is non-null.
     */
    public MovieViewController(View contentView, Context context, String videoInfo) {
        Gson gson = new Gson();
        this.videoInfo = gson.fromJson(videoInfo, StasticVedio.class);
        surfaceView = (VideoView) contentView.findViewById(R.id.surface_view);
        progressIndicator = contentView.findViewById(R.id.progress_indicator);
        if (this.videoInfo.live != null) {
            contentView.findViewById(R.id.tip).setVisibility(View.VISIBLE);
        }else{
            contentView.findViewById(R.id.tip).setVisibility(View.GONE);
        }
        videoUri = Uri.parse(this.videoInfo.video.getMediaUrl());
        surfaceView.setOnErrorListener(this);
        surfaceView.setOnCompletionListener(this);
        surfaceView.setOnPreparedListener(this);
        mediaController = new MediaController(context);
        surfaceView.setMediaController(mediaController);
        surfaceView.requestFocus();
        surfaceView.setVideoURI(videoUri);
        // The progress indicator stays visible until onPrepared or onError hides it.
        surfaceView.start();
    }

    public void close() {
        release();
    }

    public void pausePlayback() {
        if (surfaceView != null) {
            // VideoView reports the position in milliseconds; isPlaying must be read before pause,
            // or it would already be false.
            playbackPosition = surfaceView.getCurrentPosition();
            wasPlaying = surfaceView.isPlaying();
            surfaceView.pause();
            // The tracked value is whole seconds by integer division: 90500 ms becomes 90.
            DATracker.getInstance().trackEvent(TrackEvents.playVideoDurationEvent,
                    surfaceView.getCurrentPosition() / 1000,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(videoInfo.infoId),
                    AppEnvironment.toTrackValue(videoInfo.infoName),
                    AppEnvironment.toTrackValue(videoInfo.video.getResId()),
                    AppEnvironment.toTrackValue(videoInfo.video.getMediaUrl()));
        }
    }

    public void resumePlayback() {
        if (surfaceView != null) {
            if (playbackPosition >= 0) {
                // Only a video that was playing at pause time is restarted. Example: paused at
                // 42000 ms while playing gives start, a seek to 42000 and the controls shown;
                // paused while stopped leaves it stopped.
                if (wasPlaying) {
                    surfaceView.start();
                    surfaceView.seekTo(playbackPosition);
                    mediaController.show(0);
                }
                // Cleared either way, so a second resume without a pause does not seek again.
                playbackPosition = -1;
            }
            // Sent on every resume while the view exists, even when nothing was restarted.
            DATracker.getInstance().trackEvent(TrackEvents.playVideoEvent,
                    0,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(videoInfo.infoId),
                    AppEnvironment.toTrackValue(videoInfo.infoName),
                    AppEnvironment.toTrackValue(videoInfo.video.getResId()),
                    AppEnvironment.toTrackValue(videoInfo.video.getMediaUrl()));
        }
    }

    public void release() {
        // The player is stopped and every listener and the controller are detached before the
        // fields are nulled, so late callbacks no longer reach this object.
        if (surfaceView != null) {
            surfaceView.stopPlayback();
            surfaceView.setOnErrorListener(null);
            surfaceView.setOnCompletionListener(null);
            surfaceView.setOnPreparedListener(null);
            surfaceView.setMediaController(null);
        }
        mediaController = null;
        surfaceView = null;
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        progressIndicator = null;
        videoUri = null;
        videoInfo = null;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        close();
    }

    @Override
    public boolean onError(MediaPlayer mp, int arg1, int arg2) {
        // The error codes are only logged; any error hides the spinner and releases the player.
        // Returning false reports the error as not handled.
        progressIndicator.setVisibility(View.GONE);
        NTLog.e(TAG, "onError arg1 " + arg1 + " arg2 " + arg2);
        release();
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        NTLog.i(TAG, "onPrepared arg1");
        progressIndicator.setVisibility(View.GONE);
        // A successful load is tracked with value 0, the user, the info id and name, the resource
        // id and the media URL.
        DATracker.getInstance().trackEvent(TrackEvents.loadVideoSuccessEvent,
                0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(videoInfo.infoId),
                AppEnvironment.toTrackValue(videoInfo.infoName),
                AppEnvironment.toTrackValue(videoInfo.video.getResId()),
                AppEnvironment.toTrackValue(videoInfo.video.getMediaUrl()));
    }

    private static final String MUSIC_COMMAND_ACTION = "com.android.music.musicservicecommand";
    private static final String COMMAND_EXTRA = "command";
    private static final String PAUSE_COMMAND = "pause";
}
