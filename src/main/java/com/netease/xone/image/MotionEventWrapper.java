/*
 * Wraps a MotionEvent so touch code can read pointer data whether or not the platform supports
 * multi-touch; create picks the multi-touch subclass when MotionEvent has getPointerCount. The
 * base class reports one pointer and 0 for indexed coordinates, so any distance between two
 * pointers comes out 0.
 */
package com.netease.xone.image;

import android.view.MotionEvent;

public class MotionEventWrapper {
    protected MotionEvent event;
    
    public MotionEventWrapper(MotionEvent event) {
        this.event = event;
    }
    
    public float getX(int pointerIndex) {
        return 0.0f;
    }
    
    /**
     * Returns the raw action, including any pointer-index bits.
     */
    public int getAction() {
        return event.getAction();
    }
    
    public float getY(int pointerIndex) {
        return 0.0f;
    }

    public int getPointerCount() {
        return 1;
    }
    
    public float getX() {
    	return event.getX();
    }
    
    public float getY() {
    	return event.getY();
    }
    
    public MotionEvent getEvent() {
    	return event;
    }
    
    public long getEventTime() {
    	return event.getEventTime();
    }
    
    public static MotionEventWrapper create(MotionEvent event){
        return MULTI_TOUCH_SUPPORTED ? new MotionEventWrapperV5(event) : new MotionEventWrapper(event);
    }
    
    /**
     * Set once in the static block. The pointer action codes fall back to 5 and 6 if the fields
     * cannot be read by reflection.
     */
    public static final int POINTER_DOWN, POINTER_UP;
    public static final boolean MULTI_TOUCH_SUPPORTED;
    public static final String TAG = "MotionEventWrapper";
    
    static {
        boolean supported;
        try {
            // Reflection probe: if this method exists, multi-touch is treated as supported.
            MotionEvent.class.getMethod("getPointerCount");
            supported = true;
        } catch (Exception e) {
            supported = false;
        }
        MULTI_TOUCH_SUPPORTED = supported;
        int down = 5;   // default for MotionEvent.ACTION_POINTER_DOWN
        int up = 6;     // default for MotionEvent.ACTION_POINTER_UP
        
        if (MULTI_TOUCH_SUPPORTED){
            try {
                down = MotionEvent.class.getField("ACTION_POINTER_DOWN").getInt(null);
                up = MotionEvent.class.getField("ACTION_POINTER_UP").getInt(null);
            }catch(Exception e){
            	
            }
            
        }
        
        POINTER_DOWN = down;
        POINTER_UP = up;
    }
}
