/*
 * A ListView that reports touches to its OnTouchListener from the intercept stage. Once a drag has
 * moved farther sideways than up and down, it stops handling the drag.
 */
package com.netease.xone.xy2.calendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class PagerListView extends ListView {

	public PagerListView(Context context) {
		super(context);
	}
	
	public PagerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private OnTouchListener touchListener;
	
	/**
	 * Total absolute horizontal and vertical travel since the last ACTION_DOWN.
	 */
	private float sumDx;
	private float sumDy;
	private float lastX;
	private float lastY;
	
	private void notifyTouch(MotionEvent ev){
		if( touchListener != null ){
			touchListener.onTouch(this, ev);
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float x;
		float y;
		
		// ACTION_CANCEL and any other action go only to super, not to the listener.
		switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
       	 	sumDx = 0.0f;
       	 	sumDy = 0.0f;
       	 	lastX = event.getX();
       	 	lastY = event.getY();
       	 	notifyTouch(event);
        	break;
        case MotionEvent.ACTION_MOVE:
       	 	x = event.getX();
       	 	y = event.getY();
       	 	// Travel is summed as absolute values, so back-and-forth motion counts in full. For
       	 	// example, moves of (+1,+5) and then (+9,-1) give sumDx 1 and sumDy 5, then sumDx 10
       	 	// and sumDy 6. The first move is passed on and the second returns false.
       	 	sumDx += Math.abs(x - lastX);
       	 	sumDy += Math.abs(y - lastY);
       	 	lastX = x;
       	 	lastY = y;
       	 	// Once horizontal travel leads, the move is neither intercepted nor sent to the
       	 	// listener, and super is skipped.
       	 	if( sumDx > sumDy ){
       	 		//Not notify pager to handle event.
       	 		return false; //Not intercept move event.
       	 	}
       	 	notifyTouch(event);
        	break;
		case MotionEvent.ACTION_UP:
       	 	notifyTouch(event);
     	 	break;
		}
		return super.onInterceptTouchEvent(event);
	}

	
	@Override
	public void setOnTouchListener(OnTouchListener touchListener) {
		// Kept here for the intercept-stage calls and also given to View through super.
		this.touchListener = touchListener;
		super.setOnTouchListener(touchListener);
	}
	
	
}
