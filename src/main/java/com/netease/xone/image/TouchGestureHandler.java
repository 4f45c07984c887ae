/*
 * Turns touch events into pan and pinch-zoom on an ImageViewTouch through a three-state mode. A
 * first finger starts a drag, and a second finger at least 10 px away switches to zooming about
 * the two fingers' midpoint. Any finger lift or cancel stops both until the next first-finger
 * down. Pans call the view directly. Each zoom step is posted to a Handler as a ZoomAnimator,
 * which reads view, midPoint and zoomListener from this object when it runs.
 */
package com.netease.xone.image;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.view.MotionEvent;

public class TouchGestureHandler {	

    ImageViewTouch view;
    
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;

    private int mode = MODE_NONE;

    private PointF lastPoint = new PointF();
    PointF midPoint = new PointF();
    private float oldDistance = 1.0f;

    private float scale = 0;
    
    private Handler handler;		
	
    ZoomListener zoomListener;
	
    public TouchGestureHandler(Context context, ImageViewTouch parent) {
        view = parent;
        handler = new Handler();
    }

    private void computeMidPoint(PointF point, MotionEventWrapper event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void onDown(MotionEventWrapper event)
    {
        lastPoint.set(event.getX(), event.getY());
        mode = MODE_DRAG;
        scale = 0.0f;
    }

    /**
     * Fingers closer than 10 px leave the mode unchanged, so the gesture stays a drag. The
     * midpoint is set here and stays fixed for the whole pinch.
     */
    private void onPointerDown(MotionEventWrapper event) {
        oldDistance = getSpacing(event);

        if (oldDistance > 10) {
            computeMidPoint(midPoint, event);
            mode = MODE_ZOOM;
        }
    }

    private void onMove(MotionEventWrapper event)
    {
        if (mode == MODE_DRAG) {
            view.translateBy(
                    (event.getX() - lastPoint.x),
                    (event.getY() - lastPoint.y));
            lastPoint.set(event.getX(), event.getY());
        } else if (mode == MODE_ZOOM) {
            float newDistance = getSpacing(event);
            if (newDistance > 10) {
                // oldDistance is replaced after every move, so scale is only the change since the
                // last move: a spread from 100 px to 120 px gives 1.2, which is multiplied onto
                // the view's current scale.
                scale = newDistance / oldDistance;
                handler.post(new ZoomAnimator(this, scale));
            }
            oldDistance = newDistance;			
        }
    }

    // get distance between two fingers
    private float getSpacing(MotionEventWrapper event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    public void release() {
    	view = null;
    	handler = null;
    }
    
    public void setCallback(ZoomListener listener) {
    	zoomListener = listener;
    }

    /**
     * Consumes every event by returning true.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        MotionEventWrapper event = MotionEventWrapper.create(ev);
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            onDown(event);
        } else if (action == MotionEventWrapper.POINTER_DOWN) {
            onPointerDown(event);
        } else if (action == MotionEvent.ACTION_UP
                || action == MotionEventWrapper.POINTER_UP
                || action == MotionEvent.ACTION_CANCEL) {
            mode = MODE_NONE;
        } else if (action == MotionEvent.ACTION_MOVE) {
            onMove(event);
        }
        return true;
    }
}
