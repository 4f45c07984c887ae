/*
 * Serializes playback commands: each message runs one MediaPlayerService method on the looper
 * given to the constructor. Commands therefore execute one at a time, in posting order.
 */
package media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs MediaPlayerService's queued commands on its "mediaplayer" thread.
 */
class ServiceHandler extends Handler {
    final MediaPlayerService service;

    ServiceHandler(MediaPlayerService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unknown codes are ignored.
        switch (msg.what) {
        case MediaPlayerService.MSG_SET_SOURCE:
            // The source must arrive as a String in msg.obj; any other object type throws
            // ClassCastException.
            service.openSource((String) msg.obj);
            break;
        case MediaPlayerService.MSG_PLAY:
            service.startPlayback();
            break;
        case MediaPlayerService.MSG_PAUSE:
            service.pausePlayback();
            break;
        case MediaPlayerService.MSG_STOP:
            service.stopPlayback();
            break;
        }
    }
}
