/*
 * Runs DATracker against the server from ServerTestBase and reads what reached its collector
 * table. Uploads are asynchronous, so each step waits until the expected number of event batches
 * has arrived and the tracker's uploading JSON holds no events, then inspects that batch. The
 * session rules decide which events appear in each batch.
 */
package com.netease.mobidroid;

import static org.junit.Assert.assertEquals;

import com.netease.analytics.TrackEvents;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import protocol.ServerTestBase;

@RunWith(RobolectricTestRunner.class)
public class DATrackerTest extends ServerTestBase {

    /**
     * Parses every body the collector received and keeps those with an events array, in the
     * table's iteration order; the test reads them by index in that order.
     */
    List<JSONObject> uploads() throws Exception {
        List<JSONObject> batches = new ArrayList<JSONObject>();
        for (Object body : server.table("collector").values()) {
            JSONObject o = new JSONObject((String) body);
            if (o.has("events")) {
                batches.add(o);
            }
        }
        return batches;
    }

    /**
     * The count must match exactly, so an extra batch makes the wait fail as surely as a missing
     * one. Parse errors count as not ready yet.
     */
    void awaitUploads(int count) {
        await(() -> {
            try {
                // the batch reached the collector and the tracker has dropped what it sent
                return uploads().size() == count && new JSONObject(TrackerDatabase
                        .getInstance(RuntimeEnvironment.getApplication()).getUploadingJson())
                        .getJSONArray("events").length() == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void sessionsAndEventsAreUploadedToTheCollectorOnce() throws Exception {
        // the tracker starts once a process, and an earlier test's screens started it: this test's app starts it again
        java.lang.reflect.Field handler = DATracker.class.getDeclaredField("handler");
        // Clearing the private handler field before enableTracker lets the call set the tracker up
        // again for this test's application.
        handler.setAccessible(true);
        handler.set(DATracker.getInstance(), null);
        DATracker.enableTracker(RuntimeEnvironment.getApplication(), "key", "1.0", "test");
        DATracker tracker = DATracker.getInstance();
        tracker.trackEvent(TrackEvents.viewNewsEvent); // no session yet: dropped
        tracker.resume(); // a new session is uploaded at once
        awaitUploads(1);
        JSONArray events = uploads().get(0).getJSONArray("events");
        assertEquals(1, events.length());
        assertEquals("openSession", events.getJSONObject(0).getString("type"));
        // The batch carries a metrics array whose first entry holds the app key passed to
        // enableTracker.
        assertEquals("key", uploads().get(0).getJSONArray("metrics").getJSONObject(0).getString("appKey"));

        tracker.trackEvent(TrackEvents.playAudioEvent, 0, "u1", "a1");
        tracker.trackSearch("剑侠", TrackEvents.trackingEvent62, "u1");
        tracker.close();
        tracker.upload();
        awaitUploads(2);
        events = uploads().get(1).getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals(TrackEvents.playAudioEvent, events.getJSONObject(0).getString("name"));
        // The last argument of trackEvent and the query passed to trackSearch both land under
        // property key "2".
        assertEquals("a1", events.getJSONObject(0).getJSONObject("properties").getString("2"));
        assertEquals("剑侠", events.getJSONObject(1).getJSONObject("properties").getString("2"));

        tracker.upload(); // nothing new: nothing is sent
        tracker.resume(); // within a minute: the same session goes on, its close is dropped
        tracker.trackEvent(TrackEvents.playVideoEvent);
        tracker.upload();
        // Exactly three batches means the empty upload above sent nothing, and the third batch
        // holds only the video event.
        awaitUploads(3);
        events = uploads().get(2).getJSONArray("events");
        assertEquals(1, events.length());
        assertEquals(TrackEvents.playVideoEvent, events.getJSONObject(0).getString("name"));
    }
}
