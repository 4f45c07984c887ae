package com.netease.x3.gametutorials.toolbox;

import android.view.animation.Animation;

/**
 * Listener to clear playing animation and remove view
 * 
 */
class ExpandWindowRemoveListener implements Animation.AnimationListener {

	/**
	 * ExpandWindow to remove
	 */
	final ExpandWindow window;

	/**
	 * Constructor
	 * 
	 * @param expandWindow
	 *            ExpandWindow to remove
	 */
	ExpandWindowRemoveListener(ExpandWindow expandWindow) {
		this.window = expandWindow;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.animation.Animation.AnimationListener#onAnimationEnd(
	 * android.view.animation.Animation)
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		// Release resources, empty animation
		window.animationArea.clearAnimation();
		// Removal waits for the end of the hide animation so the shrink is visible. removeView
		// throws IllegalArgumentException if the window is no longer attached.
		window.windowManager.removeView(window);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationRepeat(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.view.animation.Animation.AnimationListener#onAnimationStart(android
	 * .view.animation.Animation)
	 */
	@Override
	public void onAnimationStart(Animation animation) {
	}

}
