/*
 * Stand-in for the ijkplayer library (a native video player that no registry serves): the base
 * type of its players, with the listener interfaces IjkVideoPlayerController implements.
 */
package tv.danmaku.ijk.media.player;

/**
 * Declares no player methods, only three listener interfaces that take this type.
 */
public abstract class AbstractMediaPlayer {

    public interface OnCompletionListener {
        void onCompletion(AbstractMediaPlayer mp);
    }

    public interface OnErrorListener {
        boolean onError(AbstractMediaPlayer mp, int what, int extra);
    }

    public interface OnPreparedListener {
        void onPrepared(AbstractMediaPlayer mp);
    }
}
