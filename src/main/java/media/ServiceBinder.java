/*
 * Holds a direct reference to the service, so it works only for clients in the same process.
 */
package media;

import android.os.Binder;

/**
 * Local binder of MediaPlayerService; PlayerServiceConnection takes the service from it.
 */
class ServiceBinder extends Binder {
    final MediaPlayerService service;

    ServiceBinder(MediaPlayerService service) {
        this.service = service;
    }
}
