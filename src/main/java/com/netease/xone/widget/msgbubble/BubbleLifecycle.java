/*
 * Call order: startWithSize once at the first size, then stepWorld and draw on each frame,
 * ensureGroundBody on later size changes, and stopUpdates when the view is detached. getFrameRate
 * sets the pace.
 */
package com.netease.xone.widget.msgbubble;

import android.graphics.Canvas;

/**
 * What the view that shows the bubbles drives: start at its size, then per frame step the world and
 * draw; stop when it goes away.
 */
public interface BubbleLifecycle {
    int getFrameRate();

    void startWithSize(int w, int h);

    void draw(Canvas canvas);

    void stepWorld();

    void ensureGroundBody(int w, int h);

    void stopUpdates();
}
