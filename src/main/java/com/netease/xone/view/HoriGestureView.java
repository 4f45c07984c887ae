/*
 * Passes every touch through a GestureDetector built on HoriGestureListener and then dispatches it
 * normally.
 */
package com.netease.xone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A layout that reports sideways swipes over it (HoriGestureListener) to its SwipeCallback, while
 * its children still get every touch.
 */
public class HoriGestureView extends LinearLayout {
    SwipeCallback swipeListener;
    private final GestureDetector detector;

    public HoriGestureView(Context context) {
        this(context, null);
    }

    public HoriGestureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new HoriGestureListener(this));
    }

    public void setSwipeCallback(SwipeCallback callback) {
        swipeListener = callback;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The detector is fed only while a callback is set, and its result is ignored, so
        // detecting a swipe never changes normal dispatch.
        if (swipeListener != null) {
            detector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
