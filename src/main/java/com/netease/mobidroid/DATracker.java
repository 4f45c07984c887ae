/*
 * One shared instance turns each public call into a message for a SessionEventHandler running on
 * its own HandlerThread, so database and network work stay off the caller's thread. enableTracker
 * builds that handler and queues the init and activation messages first; since a looper handles
 * its messages in order, any later call is processed after them.
 */
package com.netease.mobidroid;

import android.content.Context;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The event tracker: keeps sessions and events of the app in its database, on its own thread, and
 * uploads them to the collector. Until enableTracker is called every call is dropped.
 */
public class DATracker {
    private static final DATracker instance = new DATracker();

    private SessionEventHandler handler;

    public static DATracker getInstance() {
        return instance;
    }

    /** Starts tracking for the app (once; later calls change nothing) and sends its activation. */
    public static synchronized void enableTracker(Context context, String appKey, String appVersion, String channel) {
        if (instance.handler == null) {
            HandlerThread thread = createHandlerThread(SessionEventHandler.TAG);
            // Only the application context is handed on, so the long-lived handler keeps that
            // rather than the component passed in.
            instance.handler = new SessionEventHandler(context.getApplicationContext(), appKey, appVersion, channel,
                    thread.getLooper());
            instance.send(SessionEventHandler.MSG_INIT, null);
            instance.send(SessionEventHandler.MSG_ACTIVATE, null);
        }
    }

    /** A started background thread with a looper. */
    public static HandlerThread createHandlerThread(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return thread;
    }

    private void send(int what, Object payload) {
        SessionEventHandler h = handler;
        if (h != null) {
            h.sendMessage(h.obtainMessage(what, payload));
        }
    }

    /** Opens a session, or goes on with the last one when it closed less than a minute ago. */
    public void resume() {
        send(SessionEventHandler.MSG_RESUME_SESSION, null);
    }

    public void close() {
        send(SessionEventHandler.MSG_CLOSE_SESSION, null);
    }

    public void upload() {
        send(SessionEventHandler.MSG_UPLOAD, null);
    }

    public void trackEvent(String name) {
        trackEvent(name, 0);
    }

    /** An event of the open session with its values, numbered from 1. */
    public void trackEvent(String name, int type, String... values) {
        Map<String, String> properties = new LinkedHashMap<String, String>();
        // A null array is allowed and, like an empty one, gives no properties.
        for (int i = 0; values != null && i < values.length; i++) {
            // Keys are 1-based positions: values ("a", "b") give {"1": "a", "2": "b"} in that
            // order.
            properties.put(String.valueOf(i + 1), values[i]);
        }
        // first holds the name and type as a nested pair, second the property map.
        send(SessionEventHandler.MSG_TRACK_EVENT, new MessagePayload(new MessagePayload(name, type), properties));
    }

    public void trackSearch(String keyword, String eventName, String user) {
        // user becomes property "1" and keyword property "2", with event type 0.
        trackEvent(eventName, 0, user, keyword);
    }
}
