/*
 * Keeps PlayerController.service in step with the binding: it is set from the local ServiceBinder
 * on connect and cleared on disconnect.
 */
package media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Hands the bound MediaPlayerService to PlayerController, and takes it back when the service goes.
 */
class PlayerServiceConnection implements ServiceConnection {
    final PlayerController controller;

    PlayerServiceConnection(PlayerController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // The cast assumes a same-process ServiceBinder; any other binder type throws
        // ClassCastException here.
        controller.service = ((ServiceBinder) binder).service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // From here on, controller code sees null and has to check before using the service.
        controller.service = null;
    }
}
