/*
 * Animates a zoom in a straight line. Each run takes the elapsed milliseconds, capped at duration,
 * and zooms the target to startZoom + zoomRate × elapsed around a fixed centre. It then reposts
 * itself on the target's handler until the duration has passed.
 */
package com.netease.xone.image.cropimage;

class ZoomRunnable implements Runnable {
	
	final float duration;
	final long startTime;
	final float startZoom;
	final float zoomRate;
	final float centerX;
	final float centerY;
	 
	final ImageViewTouchBase target;

	ZoomRunnable(
			ImageViewTouchBase image, float duration, long startTime, float startZoom,
            float zoomRate, float centerX, float centerY) {
        this.target = image;
        this.duration = duration;
        this.startTime = startTime;
        this.startZoom = startZoom;
        this.zoomRate = zoomRate;
        this.centerX = centerX;
        this.centerY = centerY;
	}

	@Override
	public void run() {
		long now = System.currentTimeMillis();
		// The cap makes the last step land exactly on the end zoom; for example, 1 + 0.002 × 500 =
		// 2.
		float currentMs = Math.min(duration, now - startTime);
		float newZoom = startZoom + zoomRate * currentMs;

		target.zoomTo(newZoom, centerX, centerY);

		if (currentMs < duration) {
			target.handler.post(this);
		}
	}
}
