/*
 * Routes raw touches of the detail image to both the image view and the owner's gesture detector,
 * and moves the image by scroll deltas.
 */
package com.netease.xone.gallery.view;

import android.view.MotionEvent;

import com.netease.xone.image.TouchGestureListener;

class GalleryDetailTouchListener extends TouchGestureListener {
	final GalleryDetailItemView owner;

	GalleryDetailTouchListener(GalleryDetailItemView view) {
		super();
		owner = view;
	}

	@Override
	public void onScroll(float dx, float dy) {
		owner.imageView.translateBy(dx, dy);
	}

	@Override
	public void onRawTouch(MotionEvent event) {
		owner.imageView.onTouchEvent(event);
		owner.gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean canHandleDelta(float delta) {
		float[] points = owner.imageView.getTranslation();
		float p1 = points[0];
		float p2 = points[1];
		// True when the first translation value is 0 and delta is positive, or the second is 0 and
		// delta negative. For {0, -50}, a delta of 10 gives true and -10 gives false.
		return (p1 == 0 && delta > 0) || (p2 == 0 && delta < 0);
	}
}
