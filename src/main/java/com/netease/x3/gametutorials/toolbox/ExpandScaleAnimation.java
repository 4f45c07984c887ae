package com.netease.x3.gametutorials.toolbox;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

/**
 * Expand window scale animation
 * 
 */
public class ExpandScaleAnimation extends Animation {

	/**
	 * Show or hide flag. Will affect scale direction
	 */
	private boolean showing;

	/**
	 * ExpandWindow instance
	 */
	final ExpandWindow window;

	/**
	 * Constructor
	 * 
	 * @param expandWindow
	 *            The window to animate
	 * @param showing
	 *            Show or hide
	 */
	public ExpandScaleAnimation(ExpandWindow expandWindow, boolean showing) {
		super();

		this.window = expandWindow;

		this.showing = showing;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		Matrix matrix = t.getMatrix();
		if (showing) {
			// Only the vertical scale changes, pivoted at the top edge, so the view grows or
			// shrinks from the top. Example: at 125 ms of 250, interpolatedTime is 0.5 and half
			// the height shows.
			matrix.setScale(1.0f, interpolatedTime);
		} else {
			matrix.setScale(1.0f, 1.0f - interpolatedTime);
		}
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// Set during initialize, so this overrides any duration set before the animation starts.
		setDuration(250);
		setInterpolator(new LinearInterpolator());
	}
}
