package com.netease.x3.gametutorials.toolbox;

import android.view.animation.Animation;

/**
 * Listener to clear playing animation
 * 
 */
class ExpandWindowClearListener implements Animation.AnimationListener {

	/**
	 * ExpandWindow
	 */
	final ExpandWindow window;

	/**
	 * Constructor
	 * 
	 * @param expandWindow
	 *            ExpandWindow instance
	 */
	ExpandWindowClearListener(ExpandWindow expandWindow) {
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
