/*
 * Receives gestures from the detector in GalleryDetailItemView and acts only on a single tap,
 * which it forwards to the owner's OnItemTapListener. Every callback that returns a value returns
 * false, so none of them claims the event.
 */
package com.netease.xone.gallery.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GalleryDetailGestureListener extends GestureDetector.SimpleOnGestureListener {
	final GalleryDetailItemView owner;

	public GalleryDetailGestureListener(GalleryDetailItemView view) {
		super();
		owner = view;		
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// do nothing
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// do nothing.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// do nothing
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		// do nothing
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		// No listener exists until setOnItemTapListener is called, so taps before then are
		// dropped.
		if (owner.listener != null)
			owner.listener.onSingleTap();
		return false;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		return false;
	}

	@Override
	public boolean onDown(MotionEvent event) {
		// do nothing
		return false;
	}
}
