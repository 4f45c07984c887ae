/*
 * Multi-touch wrapper that reads indexed pointer coordinates and the pointer count from the event.
 */
package com.netease.xone.image;

import android.view.MotionEvent;

public class MotionEventWrapperV5 extends MotionEventWrapper {
	public MotionEventWrapperV5(MotionEvent event) {
		super(event);
	}	
	
	@Override
    public float getX(int pointerIndex) {
        return event.getX(pointerIndex);
    }
	
	@Override
    public int getAction() {
        // Masking drops the pointer index, so a second finger's down (raw 0x105) reads as 5 and
        // matches POINTER_DOWN.
        return event.getAction() & MotionEvent.ACTION_MASK;
    }
	
	@Override
    public float getY(int pointerIndex) {
        return event.getY(pointerIndex);
    }

    @Override
    public int getPointerCount() {
        return event.getPointerCount();
    }
}
