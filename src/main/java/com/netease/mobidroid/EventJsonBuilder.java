/*
 * Turns tracker records into JSON text: each builder passes alternating keys and values to json,
 * which fills one JSONObject and returns its string. Every record names its kind in "type"; times
 * are used as the caller gives them, except the activation record, which stamps the current time
 * in seconds.
 */
package com.netease.mobidroid;

import android.content.Context;
import android.os.Build;

import app.util.AppEnvironment;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The JSON texts the tracker stores and uploads: events, session opens and closes, the metrics of
 * an upload and the activation (campaign) info.
 */
public class EventJsonBuilder {

    private static String json(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        try {
            // Pairs are read key first; an odd count throws ArrayIndexOutOfBoundsException and a
            // non-String key throws ClassCastException.
            for (int i = 0; i < keysAndValues.length; i += 2) {
                o.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException e) {
            // put rejects NaN or infinite doubles, for example a NaN latitude; the caller gets
            // this as an unchecked exception.
            throw new IllegalArgumentException(e);
        }
        return o.toString();
    }

    public static String buildEvent(String name, String sessionId, long time, int eventType, double latitude,
            double longitude, Map properties) {
        return json("type", "event", "name", name, "sessionId", sessionId, "time", time, "eventType", eventType,
                "lat", latitude, "lng", longitude, "properties",
                new JSONObject(properties == null ? new java.util.HashMap() : properties));
    }

    public static String buildOpenSession(String sessionId, long time, long sessionNumber, long interval,
            double latitude, double longitude) {
        return json("type", "openSession", "sessionId", sessionId, "time", time, "number", sessionNumber,
                "interval", interval, "lat", latitude, "lng", longitude);
    }

    public static String buildCloseSession(String sessionId, long start, long end, double latitude,
            double longitude) {
        // duration is end minus start in the callers' unit: start 100 and end 160 give 60.
        return json("type", "closeSession", "sessionId", sessionId, "time", end, "duration", end - start, "lat",
                latitude, "lng", longitude);
    }

    public static String buildMetrics(long uploadNumber, long startTime, long now, String appKey, String appVersion,
            String channel, Context context) {
        return json("type", "metrics", "uploadNumber", uploadNumber, "start", startTime, "time", now, "appKey", appKey,
                "appVersion", appVersion, "channel", channel, "os", "Android " + Build.VERSION.RELEASE, "model",
                Build.MODEL, "deviceId", AppEnvironment.getDeviceId(context));
    }

    public static String buildCampaignInfo(Context context, String appKey, String appVersion, String channel) {
        return json("type", "activation", "appKey", appKey, "appVersion", appVersion, "channel", channel,
                "deviceId", AppEnvironment.getDeviceId(context), "time", System.currentTimeMillis() / 1000);
    }
}
