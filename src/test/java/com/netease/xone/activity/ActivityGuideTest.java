/*
 * Drives the guide screen. It counts the pager's pages and watches the dot image change when the
 * pager jumps to the last page. It then fakes a leftward drag and expects the home screen to start
 * and the guide to finish.
 */
package com.netease.xone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.widget.ImageView;

import com.netease.xone.ScreenDriver;
import com.netease.xone.view.CustomViewPager;
import com.netease.xone.xym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityGuideTest {

    /** The guide pages through its pictures, its dot follows, and a drag past the last one opens home. */
    @Test
    public void pagesThroughAndLeavesFromTheLastPage() {
        ActivityGuide guide = Robolectric.buildActivity(ActivityGuide.class).setup().get();
        CustomViewPager pager = (CustomViewPager) guide.findViewById(R.id.pager1);
        ImageView dot = (ImageView) guide.findViewById(R.id.dot);
        assertEquals(3, pager.getAdapter().getCount());
        // Records which resource the dot was drawn from, so a change of page can be detected by
        // comparing resource ids.
        int firstDot = shadowOf(dot.getDrawable()).getCreatedFromResId();
        pager.setCurrentItem(2, false);
        assertNotEquals(firstDot, shadowOf(dot.getDrawable()).getCreatedFromResId());
        drag(pager, -200);
        // Lets queued and delayed work run for a second so the drag past the last page can start
        // the next screen.
        ScreenDriver.runFor(1000);
        assertEquals(ActivityX2Home.class.getName(), ScreenDriver.nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /**
     * Synthesises a horizontal drag through the middle of the pager: a down, then ten moves each a
     * tenth of dx further (for dx = -200, x drops by 20 per step), then an up at x + dx; a
     * negative dx drags leftward.
     */
    private static void drag(CustomViewPager pager, int dx) {
        int y = pager.getHeight() / 2;
        int x = pager.getWidth() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 120, MotionEvent.ACTION_UP, x + dx, y, 0));
    }
}
