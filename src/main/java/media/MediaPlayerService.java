/*
 * Owns one MediaPlayer in a bound service. The request methods post message codes to a
 * ServiceHandler on the "mediaplayer" HandlerThread, while openSource, startPlayback,
 * pausePlayback and stopPlayback act on the player and report each change through
 * PlayerController's post methods. The prepared and playing flags mirror the player for callers;
 * the request methods need the handler that onCreate creates.
 */
package media;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import com.netease.log.NTLog;

import app.data.XoneDBProviderExport;
import app.util.AppEnvironment;
import app.util.LogUtil;

import java.io.IOException;

public class MediaPlayerService extends Service implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    static final int MSG_SET_SOURCE = 1;
    static final int MSG_PLAY = 2;
    static final int MSG_PAUSE = 3;
    static final int MSG_STOP = 4;

    public String               TAG           = MediaPlayerService.class
                                                  .getSimpleName();

    private MediaPlayer           player        = null;
    private ServiceBinder         binder        = new ServiceBinder(this);
    private HandlerThread         handlerThread = null;
    private Handler               handler       = null;
    private boolean               prepared      = false;
    private boolean               playing       = false;

    @Override
    public IBinder onBind(Intent arg0) {
        NTLog.d(TAG, LogUtil.getMethodName());
        return binder;
    }

    public void requestPlay() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Removing pending copies first means rapid repeated calls leave at most one play message
        // queued.
        handler.removeMessages(MSG_PLAY);
        handler.sendEmptyMessage(MSG_PLAY);
    }

    @Override
    public void onCreate() {
        player = new MediaPlayer();
        player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);

        handlerThread = new HandlerThread("mediaplayer");
        handlerThread.start();
        handler = new ServiceHandler(this, handlerThread.getLooper());
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (player != null) {
            player.release();
        }
        player = null;

        if (handler != null) {
            // A null token drops every pending message and callback, and the handler is then
            // nulled, so the request methods must not be called after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        super.onDestroy();
    }
    
    public void enqueueSource(String path) {
        NTLog.d(TAG, LogUtil.getMethodName() + " path=" + path);
        // Files in private app storage are played through a content URI
        if (path.startsWith("/data/data")) {
            Uri uri = XoneDBProviderExport.getUri(
                    2,
                    AppEnvironment.getUrlKey(path));
            if (uri != null) {
                path = uri.toString();
            }
        }
        Message msg = handler.obtainMessage();
        msg.what = MSG_SET_SOURCE;
        msg.obj = path;
        // Unlike the other requests, earlier source messages are not removed, so each enqueued
        // path is delivered in order.
        handler.sendMessage(msg);
    }

    public void requestPause() {
        NTLog.d(TAG, LogUtil.getMethodName());
        handler.removeMessages(MSG_PAUSE);
        handler.sendEmptyMessage(MSG_PAUSE);
    }

    public void openSource(String path) {
        NTLog.d(TAG, LogUtil.getMethodName() + " path=" + path);
        long nCurTime = System.currentTimeMillis();
        try {
            // reset returns the player to its idle state so setDataSource is accepted whatever
            // state the previous source left; the listeners are set again each time.
            player.reset();
            player.setOnErrorListener(this);
			player.setOnCompletionListener(PlayerController.getInstance());
            player.setOnPreparedListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.prepareAsync();
            // prepareAsync returns at once, so prepared only means preparation was requested;
            // onPrepared runs later and starts playback.
            prepared = true;

            PlayerController.getInstance().postPrepared();

            NTLog.d(TAG, LogUtil.getMethodName() + " spend time = "
                    + (System.currentTimeMillis() - nCurTime));
        } catch (IOException e) {
            // On any of the three failures prepared is cleared and postPrepared is not sent.
            e.printStackTrace();
            prepared = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            prepared = false;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            prepared = false;
        }
    }

    public void requestStop() {
        NTLog.d(TAG, LogUtil.getMethodName());
        handler.removeMessages(MSG_STOP);
        handler.sendEmptyMessage(MSG_STOP);
    }

    @Override
    public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Only a dead media server is handled: flags are cleared, a new player replaces the old
        // one and true consumes the error. Other errors return false, so MediaPlayer then calls
        // the completion listener, PlayerController.
        switch (arg1) {
        case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
            playing = false;
            prepared = false;
            player = new MediaPlayer();
            player.setWakeMode(this, PowerManager.PARTIAL_WAKE_LOCK);
            return true;
        default:
            break;
        }
        return false;
    }

    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Preparation always ends in playback; no separate start request is needed after
        // openSource.
        player.start();
        playing = true;
        PlayerController.getInstance().postPlaying();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void startPlayback() {
        NTLog.d(TAG, LogUtil.getMethodName());
        player.start();
        
        PlayerController.getInstance().postPlaying();
    }

    public void pausePlayback() {
        NTLog.d(TAG, LogUtil.getMethodName());
        player.pause();
        
        PlayerController.getInstance().postPause();
    }

    public void stopPlayback() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Stop is used only while playing; otherwise, as when paused or still preparing, reset is
        // used. Both paths clear the flags and post a stop.
        if (player.isPlaying()) {
            player.stop();
        } else {
            player.reset();
        }
        playing = false;
        prepared = false;
        PlayerController.getInstance().postStop();
    }
}
