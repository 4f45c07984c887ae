/*
 * Edge events from TouchScrollView: pulls at either end, release, and nearing the bottom.
 */
package com.netease.xone.view;

public interface ScrollStateListener {
	void onTopReleased();
	void onBottomReached();
	void onTopPull(int offset);
	void onBottomPull(int offset);
}
