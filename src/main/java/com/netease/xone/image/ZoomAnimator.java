/*
 * Applies one posted zoom step: sets the view's scale to its current value times the ratio,
 * centered on the handler's midpoint, then notifies the zoom listener if one is set.
 */
package com.netease.xone.image;

class ZoomAnimator implements Runnable {

    final float scale;
    final TouchGestureHandler owner;
        
    ZoomAnimator(TouchGestureHandler scroller, float scale) {
        this.owner = scroller;
        this.scale = scale;
    }

    @Override
    public void run() {//缩放;
    	owner.view.zoomTo(scale * owner.view.getScale(), owner.midPoint.x, owner.midPoint.y);
		if (owner.zoomListener != null) {
			owner.zoomListener.onZoomEnd();
		}
    }
}
