/*
 * Runs one reel's motion. fling restarts the android Scroller from 0 over the distance and time
 * given, then posts the first step through FrameHandler, which keeps at most one pending message
 * on the ScrollHandler at a time. The spinning flag brackets a whole spin: the first fling calls
 * onEdgeReached, and stopSpin calls onScrollFinished once. Later flings, such as the stop after a
 * wait, keep the same spin. reset drops pending steps and the flag without any callback.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.content.Context;
import android.widget.Scroller;

/**
 * Drives one reel: a fling runs the android Scroller and hands each step's distance to the
 * SpinCallback; when it ends the reel is set on its item, then the spin is over.
 */
public class SlotMachineScroller {
    /** One step a frame. */
    private static final int FRAME_MILLIS = 16;

    final Scroller scroller;
    int lastScrollY;
    final SpinCallback spinCallback;
    final FrameHandler handler = new FrameHandler();
    private final ScrollHandler scrollHandler = new ScrollHandler(this);
    /**
     * True from the first fling until stopSpin or reset; it makes the start and end callbacks fire
     * once per spin.
     */
    private boolean spinning;

    public SlotMachineScroller(Context context, SpinCallback callback) {
        scroller = new Scroller(context);
        spinCallback = callback;
    }

    /**
     * Moves the reel by distance pixels (positive: on to the next items) in time ms.
     */
    public void fling(int distance, int time) {
        // Any fling still running is ended, so the new distance counts from where the reel is now.
        scroller.forceFinished(true);
        // The new scroll starts at y 0, so the last seen y goes back to 0 to match.
        lastScrollY = 0;
        scroller.startScroll(0, 0, 0, distance, time);
        handler.sendEmptyMessage(0);
        // A fling during a spin, such as the stop after the wait, does not signal a new start.
        if (!spinning) {
            spinning = true;
            spinCallback.onEdgeReached();
        }
    }

    /** Ends the current fling where it is; the reel is then set on its item. */
    public void stop() {
        scroller.forceFinished(true);
    }

    /** Drops the spin without telling anyone. */
    void reset() {
        // Pending steps are removed first, so none of them can run after the reset and move the
        // reel.
        scrollHandler.removeCallbacksAndMessages(null);
        scroller.forceFinished(true);
        spinning = false;
    }

    /** The fling is over: the reel moves back onto its item (what 1). */
    void finishSpin() {
        spinCallback.onFlingStart();
        handler.sendEmptyMessage(1);
    }

    void stopSpin() {
        // Only a spin that is running ends, so a second call signals nothing.
        if (spinning) {
            spinning = false;
            spinCallback.onScrollFinished();
        }
    }

    /** Posts the next step of the ScrollHandler one frame later. */
    final class FrameHandler {
        void sendEmptyMessage(int what) {
            // Any pending step is removed before the next is posted, so only one step of either
            // kind waits at a time; each runs 16 ms after the last.
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler.sendEmptyMessageDelayed(what, FRAME_MILLIS);
        }
    }
}
