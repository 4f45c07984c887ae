/*
 * Routes touch gestures of the image browser to its zoomable image view and gesture detector.
 */
package com.netease.xone.itemview;

import android.view.MotionEvent;

import com.netease.xone.image.TouchGestureListener;

class BrowserGestureListener extends
        TouchGestureListener {
    final RenderImageBrowser browser;

    BrowserGestureListener(RenderImageBrowser owner) {
        browser = owner;
    }

    @Override
    public void onScroll(float offsetY, float offsetX) {
        browser.imageView.translateBy(offsetY, offsetX);
    }

    @Override
    public void onRawTouch(MotionEvent event) {
        browser.imageView.onTouchEvent(event);
        browser.gestureDetector.onTouchEvent(event);
    }

    /**
     * True when x translation is zero and delta is positive, or y translation is zero and delta
     * negative; with translation [0, -20], delta 5 gives true and -5 false.
     */
    @Override
    public boolean canHandleDelta(float delta) {
        float translateX, translateY;
        float[] translation = browser.imageView.getTranslation();
        translateX = translation[0];
        translateY = translation[1];
        return (translateX == 0.f && delta > 0.f)
                || (translateY == 0.f && delta < 0.f);
    }
}
