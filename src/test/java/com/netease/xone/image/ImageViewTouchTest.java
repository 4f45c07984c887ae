/*
 * Checks the zoomable image view with raw touch events. A 200 x 200 bitmap in a 200 x 200 view is
 * pinched from a 40 px finger gap to 80 px, which must give scale 2. One finger then pans it, and
 * getTranslation must follow the drag until the picture's edge stops it. All events share one
 * timestamp, and the main looper is drained before the scale is read.
 */
package com.netease.xone.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Zoom view: two fingers moving apart zoom in, one finger pans within the picture's edges. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    @Test
    public void pinchZoomsAndDragPans() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewTouch view = new ImageViewTouch(activity);
        view.setZoomEnabled(true);
        view.setImageBitmap(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);

        long t = SystemClock.uptimeMillis();
        // First finger down at x 80; the second joins at 120 as pointer index 1, encoded in the
        // action's pointer bits, giving a 40 px gap.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 80, 100, 0));
        view.onTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 80, 120));
        // Spreading to 60 and 140 makes the gap 80, twice 40, hence the expected scale of 2.
        view.onTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 60, 140));
        view.onTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 140));
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 60, 100, 0));
        // Runs any work the view posted to the main thread before the scale is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2f, view.getScale(), 0.01f);

        float[] before = view.getTranslation();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A 30 px drag to the right lowers the x translation by 30, within half a pixel.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 130, 100, 0));
        float[] after = view.getTranslation();
        assertEquals(before[0] - 30, after[0], 0.5f);
        // A drag far past the edge stops at translation 0: at scale 2 the picture is 400 px wide
        // in a 200 px view and cannot move beyond its edge.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 1000, 100, 0));
        assertTrue(view.getTranslation()[0] == 0f);
    }

    /**
     * Builds a two-pointer event with both fingers on row 100 and ids 0 and 1; pointer 1 is the
     * one that POINTER_DOWN and POINTER_UP name.
     */
    private static MotionEvent twoFingers(long t, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
        coords[0].x = x0;
        coords[0].y = 100;
        coords[1].x = x1;
        coords[1].y = 100;
        // The trailing arguments are meta state, button state, x and y precision of 1, device id,
        // edge flags, source and flags.
        return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
