/*
 * Image view that passes touch handling to a TouchGestureHandler when zoom is enabled, so a drag
 * pans the image and a two-finger spread zooms it; otherwise the base class handles touches.
 */
package com.netease.xone.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.netease.xone.image.cropimage.ImageViewTouchBase;

public class ImageViewTouch extends ImageViewTouchBase {
	private boolean zoomEnabled = false;
	private TouchGestureHandler touchDetector;
	
	public ImageViewTouch(Context context) {
		super(context);
	}

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public void release() {
		super.release();
		
		if (touchDetector != null) {
			touchDetector.release();
			touchDetector = null;
		}
	}
	
	/**
	 * A listener only reaches a handler that already exists, so call setZoomEnabled(true) first.
	 * Each such call makes a fresh handler without the earlier listener.
	 */
	public void setCallback(ZoomListener listener) {
		if (zoomEnabled) {
			if (touchDetector != null)
				touchDetector.setCallback(listener);
		}
	}
	
	public void setZoomEnabled(boolean enabled) {
		zoomEnabled = enabled;
		if (zoomEnabled)
			touchDetector = new TouchGestureHandler(getContext(), this);
	}
	
	public void translateBy(float x, float y) {
		super.panBy(x, y);
		center(true, true);
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		if (zoomEnabled && touchDetector != null) {
        	return touchDetector.onTouchEvent(event);
        }else
        	return super.onTouchEvent(event);            	
	}
	
}
