/*
 * Uses itself as the Runnable. setAutoScroll clears any queued run and, when turned on, queues one
 * after SCROLL_INTERVAL, and each run moves the selection one item and queues the next. This keeps
 * at most one run pending.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A Gallery that can move on to the next item by itself every few seconds (back to the first
 * after the last).
 */
public class ScrollGallery extends Gallery implements Runnable {
    /**
     * Milliseconds between moves.
     */
    static final long SCROLL_INTERVAL = 4000;

    private boolean autoScroll;

    public ScrollGallery(Context context) {
        super(context);
    }

    public ScrollGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoScroll(boolean autoScroll) {
        this.autoScroll = autoScroll;
        // Clearing first keeps repeated calls from queuing parallel cycles.
        removeCallbacks(this);
        if (autoScroll) {
            postDelayed(this, SCROLL_INTERVAL);
        }
    }

    @Override
    public void run() {
        // Returning without re-posting ends the cycle when auto scroll is off or there are fewer
        // than two items; only setAutoScroll(true) restarts it.
        if (!autoScroll || getAdapter() == null || getCount() < 2) {
            return;
        }
        int next = getSelectedItemPosition() + 1;
        // With 3 items the selection goes 0, 1, 2 and back to 0; true animates the move.
        setSelection(next < getCount() ? next : 0, true);
        postDelayed(this, SCROLL_INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed on detach so no run stays queued on a view that is no longer shown.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
