/*
 * Puts 12 unread letters into DataStore and starts the bubble layer at 720×1200, stepping and
 * drawing it into a bitmap canvas. A tap on the letters bubble, followed by 22 frames, is enough
 * for it to fade and start ActivityPMList. The updates are stopped at the end.
 */
package com.netease.xone.widget.msgbubble;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;

import com.netease.xone.activity.ActivityPMList;
import com.netease.xone.dataMgr.DataStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import protocol.ServerTestBase;

/** Message bubbles: the unread counts size the bubbles, and a tap on one opens its list once it has faded. */
@RunWith(RobolectricTestRunner.class)
public class MessageBubbleLayerTest extends ServerTestBase {
    @Test
    public void showsCountsAndOpensTheTappedList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataStore.getInstance().put("letterCount", 12);
        MessageBubbleLayer layer = new MessageBubbleLayer(activity);
        layer.startWithSize(720, 1200);
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1200, Bitmap.Config.ARGB_8888));
        layer.stepWorld();
        layer.draw(canvas);

        // The private-letter bubble starts in the third column of the first row (600, 300) with a
        // 90 px radius; 12 letters grow it by 28 px, so a tap 100 px right of its centre hits it.
        layer.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600 + 100, 300, 0));
        // Frames 0 to 21, 22 steps in all, let the tapped bubble finish fading before the list
        // activity is started.
        for (int frame = 0; frame <= 21; frame++) {
            layer.stepWorld();
            layer.draw(canvas);
        }
        assertEquals(ActivityPMList.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        layer.stopUpdates();
    }
}
