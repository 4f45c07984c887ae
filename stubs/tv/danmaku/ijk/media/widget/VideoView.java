/*
 * Stand-in for the ijkplayer library's VideoView: it holds a platform android.widget.VideoView,
 * which plays through android.media.MediaPlayer, and reports its events as ijk player events.
 */
package tv.danmaku.ijk.media.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Fills this frame with a platform VideoView and passes every call straight to it. Each callback
 * gets a new IjkMediaPlayer around the platform player, so the object differs from call to call. A
 * null listener clears the platform one.
 */
public class VideoView extends FrameLayout {
    private final android.widget.VideoView view;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        view = new android.widget.VideoView(context);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnErrorListener(final AbstractMediaPlayer.OnErrorListener listener) {
        view.setOnErrorListener(listener == null ? null : new MediaPlayer.OnErrorListener() {
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return listener.onError(new IjkMediaPlayer(mp), what, extra);
            }
        });
    }

    public void setOnPreparedListener(final AbstractMediaPlayer.OnPreparedListener listener) {
        view.setOnPreparedListener(listener == null ? null : new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                listener.onPrepared(new IjkMediaPlayer(mp));
            }
        });
    }

    public void setOnCompletionListener(final AbstractMediaPlayer.OnCompletionListener listener) {
        view.setOnCompletionListener(listener == null ? null : new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(new IjkMediaPlayer(mp));
            }
        });
    }

    public void setMediaController(MediaController controller) {
        view.setMediaController(controller);
    }

    public void setVideoURI(Uri uri) {
        view.setVideoURI(uri);
    }

    public void start() {
        view.start();
    }

    public void pause() {
        view.pause();
    }

    public void seekTo(int msec) {
        view.seekTo(msec);
    }

    public void stopPlayback() {
        view.stopPlayback();
    }

    public boolean isPlaying() {
        return view.isPlaying();
    }

    public int getCurrentPosition() {
        return view.getCurrentPosition();
    }
}
