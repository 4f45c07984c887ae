/*
 * Plays one video inside the given content view with the ijk VideoView and MediaController, and
 * reports load, play and pause-duration events to the tracker. The constructor parses the JSON
 * description, registers this object for error, prepared and completion events, and starts
 * playback at once. pausePlayback saves the position and playing state, and resumePlayback
 * restores them. Completion and error both end in release, which clears every field, so
 * pausePlayback and resumePlayback then do nothing.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import protocol.meta.StasticVedio;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.widget.MediaController;
import tv.danmaku.ijk.media.widget.VideoView;

public class IjkVideoPlayerController implements AbstractMediaPlayer.OnCompletionListener, AbstractMediaPlayer.OnErrorListener,
        AbstractMediaPlayer.OnPreparedListener {

    private static final String TAG = IjkVideoPlayerController.class.getSimpleName();

    private VideoView videoView;
    private View progressIndicator;
    private Uri videoUri;
    private MediaController mediaController;

    /**
     * -1 means no saved position; pausePlayback sets it and resumePlayback clears it again.
     */
    private int playbackPosition = -1;
    private boolean wasPlaying = false;

    private StasticVedio videoInfo;

    /**
     * videoInfo is JSON mapped onto StasticVedio, and its video part must be present because the
     * media URL is read here. The tip view is shown only when the live field is non-null.
     */
    public IjkVideoPlayerController(View contentView, Context context, String videoInfo) {
        Gson gson = new Gson();
        this.videoInfo = gson.fromJson(videoInfo, StasticVedio.class);

        videoView = (VideoView) contentView.findViewById(R.id.surface_view);
        progressIndicator = contentView.findViewById(R.id.progress_indicator);
        if (this.videoInfo.live != null) {
            contentView.findViewById(R.id.tip).setVisibility(View.VISIBLE);
        } else {
            contentView.findViewById(R.id.tip).setVisibility(View.GONE);
        }
        videoUri = Uri.parse(this.videoInfo.video.getMediaUrl());
        mediaController = new MediaController(context);
        videoView.setOnErrorListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(videoUri);
        videoView.requestFocus();
        // The progress indicator stays visible until onPrepared or onError hides it.
        videoView.start();
    }

    public void close() {
        release();
    }

    public void pausePlayback() {
        if (videoView != null) {
            // Position and playing state are read before pause, since isPlaying would report false
            // afterwards.
            playbackPosition = videoView.getCurrentPosition();
            wasPlaying = videoView.isPlaying();
            videoView.pause();
            // The value sent is the position divided by 1000 with integer division, so 90500
            // becomes 90.
            DATracker.getInstance().trackEvent(TrackEvents.playVideoDurationEvent,
                    videoView.getCurrentPosition() / 1000,
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                    AppEnvironment.toTrackValue(videoInfo.infoId),
                    AppEnvironment.toTrackValue(videoInfo.infoName),
                    AppEnvironment.toTrackValue(videoInfo.video.getResId()),
                    AppEnvironment.toTrackValue(videoInfo.video.getMediaUrl()));
        }
    }

    public void resumePlayback() {
        if (videoView != null) {
            if (playbackPosition >= 0) {
                // Playback restarts only if it was playing when paused. Example: a pause at 42000
                // while playing gives start, a seek to 42000 and the controls shown; a pause while
                // already stopped restarts nothing.
                if (wasPlaying) {
                    videoView.start();
                    videoView.seekTo(playbackPosition);
                    mediaController.show(0);
                }
                // The saved position is cleared either way, so a resume without a new pause does
                // not seek again.
                playbackPosition = -1;
            }
            // This event is sent on every resume while the view exists, whether or not playback
            // restarted.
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
        // Listeners and the controller are detached before the fields are cleared, so later player
        // callbacks no longer reach this released object.
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);
            videoView.setOnPreparedListener(null);
            videoView.setMediaController(null);
        }
        mediaController = null;
        videoView = null;
        if (progressIndicator != null) {
            progressIndicator.setVisibility(View.GONE);
        }
        progressIndicator = null;
        videoUri = null;
        videoInfo = null;
    }

    @Override
    public void onCompletion(AbstractMediaPlayer mp) {
        close();
    }

    @Override
    public boolean onError(AbstractMediaPlayer mp, int arg1, int arg2) {
        // The error codes are not examined: any error hides the spinner and releases the player.
        // Returning false reports the error as not handled.
        progressIndicator.setVisibility(View.GONE);
        release();
        return false;
    }

    @Override
    public void onPrepared(AbstractMediaPlayer mp) {
        progressIndicator.setVisibility(View.GONE);
        // A successful load is tracked with value 0 plus the user, the info id and name, the
        // resource id and the media URL.
        DATracker.getInstance().trackEvent(TrackEvents.loadVideoSuccessEvent,
                0,
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                AppEnvironment.toTrackValue(videoInfo.infoId),
                AppEnvironment.toTrackValue(videoInfo.infoName),
                AppEnvironment.toTrackValue(videoInfo.video.getResId()),
                AppEnvironment.toTrackValue(videoInfo.video.getMediaUrl()));
    }
}
