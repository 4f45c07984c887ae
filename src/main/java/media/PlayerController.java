/*
 * Process-wide singleton between the UI and MediaPlayerService. Commands from play, pause and stop
 * reach the service's request methods only while the service field is set; the service reports
 * back through the post methods, which queue message codes on a ControllerHandler. The
 * package-private notify methods record the new PlayerState and call every registered
 * PlaybackListener. Listeners and state live on the one instance until release discards it.
 */
package media;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Handler;

import com.netease.log.NTLog;

import app.util.LogUtil;

import java.util.ArrayList;

public class PlayerController implements MediaPlayer.OnCompletionListener {

    static final int MSG_PREPARED      = 0;
    static final int MSG_PLAYING       = 1;
    static final int MSG_PAUSED        = 2;
    static final int MSG_IDLE          = 3;
    static final int MSG_COMPLETE      = 4;

    public String                    TAG       = PlayerController.class
                                                       .getSimpleName();
    private static PlayerController  instance  = null;

    private ArrayList<PlaybackListener> listeners = null;
    private Handler                   handler   = new ControllerHandler(this);
    /**
     * Package-visible and null while no service is attached; every command checks it first.
     */
    MediaPlayerService                                                     service   = null;
    private ServiceConnection         serviceConnection = new PlayerServiceConnection(this);
    private boolean                   bound     = false;
    private String              filePath  = null;
    private String              sourcePath  = null;

    private PlayerState               state     = PlayerState.IDLE;

    /**
     * Lazily created under the class lock; after release the next call builds a fresh instance
     * with no listeners and no service.
     */
    public synchronized static PlayerController getInstance() {
        if (instance == null) {
            instance = new PlayerController();
        }
        return instance;
    }

    private PlayerController() {
    }

    public void bindService(Context context) {
        Intent intent = new Intent(context, MediaPlayerService.class);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // bound is set whatever bindService returns, and service stays null until it is assigned.
        bound = true;
    }

    public void unbindService(Context context) {
        // The guard keeps a second unbind from reaching Context.unbindService, which throws for a
        // connection that is not registered.
        if (bound) {
            context.unbindService(serviceConnection);
            bound = false;
            service = null;
        }
    }

    public static void release() {
        if (instance != null) {
            // stop notifies listeners of the stop before they are cleared.
            instance.stop();
            instance.clearListeners();
        }
        instance = null;
    }

    public void addListener(PlaybackListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<PlaybackListener>();
        }

        // Duplicates by equals are ignored, so a listener added twice gets each callback once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
        // The list is set to null, so the next addListener creates a new one.
        listeners = null;
    }
    
    public void removeListener(PlaybackListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }
    
    private void setFilePath(String path) {
        filePath = path;
    }

    public String getFilePath() {
        return filePath;
    }
    
    public void setSourcePath(String path) {
        NTLog.d(TAG, LogUtil.getMethodName());
        sourcePath = path;
    }
    
    public String getSourcePath() {
    	NTLog.d(TAG, LogUtil.getMethodName());
    	return sourcePath;
    }

    public PlayerState getState() {
        return state;
    }

    public void play(String path) {
        NTLog.d(TAG, LogUtil.getMethodName()
                + " filePath=" + path);
        // The path is remembered even with no service, but is only enqueued when one is set.
        setFilePath(path);
        if (service != null)  {
            service.enqueueSource(filePath);
        }
    }
    
    public void play() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // The resume request is sent only while the service's playing flag is set; otherwise the
        // call does nothing.
        if (service != null && service.isPlaying()) {
            service.requestPlay();
        }
    }
    
    public void pause() {
        NTLog.d(TAG, LogUtil.getMethodName());
        if (service != null && service.isPlaying()) {
            service.requestPause();
        }
    }

    public void stop() {
        NTLog.d(TAG, LogUtil.getMethodName());
        // Listeners get onPlayStop synchronously here, before the service's own stop is requested.
        notifyIdle();
        // Clearing filePath means getFilePath returns null once playback is stopped.
        filePath = null;
        if (service != null) {
            service.requestStop();
        }
    }

    final void notifyPrepare() {
        NTLog.d(TAG, LogUtil.getMethodName());
        state = PlayerState.PREPARE;

        // Iterating a copy lets a listener add or remove listeners inside its callback without a
        // ConcurrentModificationException, and the try around each call keeps one failing listener
        // from skipping the rest.
        ArrayList<PlaybackListener> copiers = new ArrayList<PlaybackListener>();
        if (listeners != null) {
            copiers.addAll(listeners);
        }
        if (copiers.size() > 0) {
            for (PlaybackListener l : copiers) {
                try {
                    l.onPrepare();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void notifyPlaying() {
        NTLog.d(TAG, LogUtil.getMethodName());
        state = PlayerState.PLAYING;

        ArrayList<PlaybackListener> copiers = new ArrayList<PlaybackListener>();
        if (listeners != null) {
            copiers.addAll(listeners);
        }
        if (copiers.size() > 0) {
            for (PlaybackListener l : copiers) {
                try {
                    l.onPlayStart();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void notifyPause() {
        NTLog.d(TAG, LogUtil.getMethodName());
        state = PlayerState.PAUSE;

        ArrayList<PlaybackListener> copiers = new ArrayList<PlaybackListener>();
        if (listeners != null) {
            copiers.addAll(listeners);
        }
        if (copiers.size() > 0) {
            for (PlaybackListener l : copiers) {
                try {
                    l.onPause2();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void notifyIdle() {
        NTLog.d(TAG, LogUtil.getMethodName());
        state = PlayerState.IDLE;

        ArrayList<PlaybackListener> copiers = new ArrayList<PlaybackListener>();
        if (listeners != null) {
            copiers.addAll(listeners);
        }
        if (copiers.size() > 0) {
            for (PlaybackListener l : copiers) {
                try {
                    l.onPlayStop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final void notifyComplete() {
        NTLog.d(TAG, LogUtil.getMethodName());

        // Unlike the other notify methods, completion leaves state unchanged.
        ArrayList<PlaybackListener> copiers = new ArrayList<PlaybackListener>();
        if (listeners != null) {
            copiers.addAll(listeners);
        }
        if (copiers.size() > 0) {
            for (PlaybackListener l : copiers) {
                try {
                    l.onComplete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void postPrepared() {
        // Removing a pending message of the same code first means a burst of reports collapses
        // into one delivery.
        handler.removeMessages(MSG_PREPARED);
        handler.sendEmptyMessage(MSG_PREPARED);
    }

    public void postPlaying() {
        handler.removeMessages(MSG_PLAYING);
        handler.sendEmptyMessage(MSG_PLAYING);
    }

    public void postPause() {
        handler.removeMessages(MSG_PAUSED);
        handler.sendEmptyMessage(MSG_PAUSED);
    }

    public void postStop() {
        handler.removeMessages(MSG_IDLE);
        handler.sendEmptyMessage(MSG_IDLE);
    }
	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// openSource registers this as the player's completion listener; the event is handed to
		// the handler like the service's other reports.
		handler.removeMessages(MSG_COMPLETE);
		handler.sendEmptyMessage(MSG_COMPLETE);
	}
}
