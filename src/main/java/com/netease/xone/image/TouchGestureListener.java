/*
 * Tracks single-finger drags on a view and decides, on each move, whether its parent may intercept
 * the touch. onRawTouch sees every event, events with more than one finger stop there, and moves
 * of at least 1 px go to onScroll.
 */
package com.netease.xone.image;

import android.view.MotionEvent;
import android.view.View;

public abstract class TouchGestureListener implements View.OnTouchListener {
	
	private float lastX = 0f;
	private float lastY = 0f;
	
	public abstract boolean canHandleDelta(float deltaX);	
	public abstract void onRawTouch(MotionEvent event);
	public abstract void onScroll(float deltaX, float deltaY);

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		
		onRawTouch(event);
		if( event.getPointerCount() > 1) {
			return true;
		}
		
		switch( event.getAction() ) {
		case MotionEvent.ACTION_DOWN:
			v.getParent().requestDisallowInterceptTouchEvent(true);

			lastX = x;
			lastY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastX = 0f;//reset x and y;
			lastY = 0f;
			v.getParent().requestDisallowInterceptTouchEvent(false);
			break;

		case MotionEvent.ACTION_MOVE:
			float distanceX = x - lastX;
			float distanceY = y - lastY;

			lastX = x;
			lastY = y;

			float absDistanceX = Math.abs(distanceX);
			float absDistanceY = Math.abs(distanceY);

			//自定义的判断规则,若小于某个阈值.将不进行处理;
			if (absDistanceX >= 1 || absDistanceY >= 1) {
				// For example, a move from (100, 50) to (110, 53) has dx 10 greater than dy 3, so
				// it counts as horizontal. If canHandleDelta(10) returns true, the parent may
				// intercept. Mostly vertical moves keep the earlier setting.
				if (absDistanceX >= absDistanceY) {
					//水平处理;
					if (canHandleDelta(distanceX)) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					} else {
						v.getParent().requestDisallowInterceptTouchEvent(true);
					}
				}
				onScroll(distanceX, distanceY);
			}
		}
		return true;
	}

}
