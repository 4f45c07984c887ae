/*
 * A main-looper Handler that maps five PlayerController message codes onto its notify methods.
 * Listener callbacks therefore always run on the UI thread, whatever thread posted the message.
 */
package media;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Relays the service's posts to PlayerController's listeners on the main thread.
 */
class ControllerHandler extends Handler {
    final PlayerController controller;

    ControllerHandler(PlayerController controller) {
        // Bound explicitly to the main looper, so it works even when constructed on a background
        // thread.
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        // Codes not listed here are ignored silently.
        switch (msg.what) {
        case PlayerController.MSG_PREPARED:
            controller.notifyPrepare();
            break;
        case PlayerController.MSG_PLAYING:
            controller.notifyPlaying();
            break;
        case PlayerController.MSG_PAUSED:
            controller.notifyPause();
            break;
        case PlayerController.MSG_IDLE:
            controller.notifyIdle();
            break;
        case PlayerController.MSG_COMPLETE:
            controller.notifyComplete();
            break;
        }
    }
}
