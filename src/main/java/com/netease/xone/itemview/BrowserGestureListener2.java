/*
 * Gesture listener that passes a single tap on RenderImageBrowser's picture to the browser's
 * gestureListener field, which is read when the tap happens.
 */
package com.netease.xone.itemview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** A single tap on RenderImageBrowser's picture goes to its MyGestureListener. */
class BrowserGestureListener2 extends GestureDetector.SimpleOnGestureListener {
    final RenderImageBrowser browser;

    BrowserGestureListener2(RenderImageBrowser browser) {
        this.browser = browser;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (browser.gestureListener != null) {
            browser.gestureListener.onSingleTapUp();
        }
        // The tap counts as handled even when no listener is set, so the detector does not pass it
        // on.
        return true;
    }
}
