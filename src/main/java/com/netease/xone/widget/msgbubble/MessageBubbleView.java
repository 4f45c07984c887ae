/*
 * The view owns the frame loop. The first size change starts the lifecycle and posts a runnable
 * that reposts itself on the UI thread; later size changes only rebuild the ground; detaching
 * removes the runnable. The started flag limits startWithSize to one call.
 */
package com.netease.xone.widget.msgbubble;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

/**
 * Shows a BubbleLifecycle: starts it at the view's first size, steps its world and redraws once a
 * frame while the view is in its window, and stops it when the view leaves.
 */
public class MessageBubbleView extends View {
    private final BubbleLifecycle lifecycle;

    private boolean started;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            lifecycle.stepWorld();
            invalidate();
            // getFrameRate() must be above zero. Integer division makes 60 frames per second a 16
            // ms delay (1000 / 60).
            postDelayed(this, 1000 / lifecycle.getFrameRate());
        }
    };

    public MessageBubbleView(Context context, BubbleLifecycle lifecycle) {
        super(context);
        this.lifecycle = lifecycle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (started) {
            lifecycle.ensureGroundBody(w, h);
        } else {
            started = true;
            lifecycle.startWithSize(w, h);
            post(frame);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first size change, because the lifecycle has not been
        // started yet.
        if (started) {
            lifecycle.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frames stop before the lifecycle is told to stop updating.
        removeCallbacks(frame);
        if (started) {
            lifecycle.stopUpdates();
        }
    }
}
