/*
 * A ViewPager whose paging by touch is off until setSwipeEnabled(true) is called. While it is off,
 * both touch hooks return false, so the pager neither takes gestures from its children nor handles
 * drags itself. Page changes made from code still go through the parent ViewPager.
 */
package com.netease.xone.guess.components.viewpage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GuessViewPage extends ViewPager {	
	/**
	 * Starts false, so a newly created or inflated pager ignores swipes.
	 */
	private boolean swipeEnabled = false;
	
	public GuessViewPage(Context ctx) {
		super(ctx);
		init();
	}
	
	public GuessViewPage(Context ctx, AttributeSet as) {
		super(ctx, as);
		init();
	}
	
	public void init(){
		
	}
	
	public void setSwipeEnabled(boolean enabled){
		swipeEnabled = enabled;
	}
	
	public boolean getSwipeEnabled(){
		return swipeEnabled;
	}

    @Override  
    public boolean onInterceptTouchEvent(MotionEvent arg0) {  
    	return swipeEnabled ? super.onInterceptTouchEvent(arg0) : false; 
    }  
    @Override  
    public boolean onTouchEvent(MotionEvent arg0) {
    	return swipeEnabled ? super.onTouchEvent(arg0) : false;  
    }
}
