/*
 * Adds a crop frame to ImageViewTouchBase. setupHighlight builds the HighlightView in bitmap
 * coordinates, and onLayout hands it the refitted matrix. onDraw paints the frame over the
 * picture, and onTouchEvent turns drags into moves or resizes of the frame.
 */
package com.netease.xone.image.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The picture of ActivityCropImage with its crop frame (HighlightView): dragging inside the frame
 * moves it, dragging an edge resizes it.
 */
public class CropImageView extends ImageViewTouchBase {
    HighlightView highlight;
    /**
     * Hit code from the last ACTION_DOWN. MODE_NONE means the gesture began outside the frame, and
     * its moves are ignored.
     */
    private int motionEdge = HighlightView.MODE_NONE;
    /**
     * Point of the previous event, so each move applies only the distance since that event.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts a frame of 4/5 of the shorter side in the middle of a width x height picture; with
     * fixedAspect it stays square.
     */
    public void setupHighlight(int width, int height, boolean fixedAspect) {
        // On a 1000 x 600 picture the side is 480, and the frame spans (260, 60) to (740, 540).
        // Without fixedAspect it still starts square.
        int side = Math.min(width, height) * 4 / 5;
        RectF cropRect = new RectF((width - side) / 2f, (height - side) / 2f, (width + side) / 2f,
                (height + side) / 2f);
        highlight = new HighlightView(this);
        highlight.initialize(getImageViewMatrix(), new Rect(0, 0, width, height), cropRect, fixedAspect);
        highlight.setFocused(true);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (highlight != null) {
            // super.onLayout may have refitted the base matrix, so the frame copies the new one.
            // Matrix.set copies the values, and that matters because getImageViewMatrix returns a
            // shared object.
            highlight.imageMatrix.set(getImageViewMatrix());
            highlight.updateCropRect();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (highlight != null) {
            highlight.onDraw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // No touch is consumed before setupHighlight.
        if (highlight == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                motionEdge = highlight.getHitCode(event.getX(), event.getY());
                if (motionEdge != HighlightView.MODE_NONE) {
                    // MODE_MOVE drags the whole frame, and every other hit code counts as an edge
                    // and resizes it.
                    highlight.setMode(motionEdge == HighlightView.MODE_MOVE ? HighlightMode.Move : HighlightMode.Grow);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (motionEdge != HighlightView.MODE_NONE) {
                    // A drag from x 100 to 130 that arrives as two moves of 15 applies 15 twice.
                    highlight.adjustByMode(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                motionEdge = HighlightView.MODE_NONE;
                highlight.setMode(HighlightMode.None);
                break;
        }
        // Returning true for hits and misses alike keeps the rest of the gesture coming to this
        // view.
        return true;
    }
}
