/*
 * Stand-in for the ijkplayer library's player: it hands on to android.media.MediaPlayer, so there
 * is no native library whose loading could fail.
 */
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

/**
 * Only wraps a platform player and exposes no playback methods of its own.
 */
public class IjkMediaPlayer extends AbstractMediaPlayer {
    /** The platform player this one hands on to; null for a player made only to ask getUnsatisfiedLinkError. */
    final MediaPlayer player;

    public IjkMediaPlayer() {
        this(null);
    }

    public IjkMediaPlayer(MediaPlayer player) {
        this.player = player;
    }

    /** True when the native player library could not be loaded; the stand-in loads none. */
    public boolean getUnsatisfiedLinkError() {
        return false;
    }
}
