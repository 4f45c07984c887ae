/*
 * Only onPageSelected acts: it passes the page index to the owner's indicator, so the active dot
 * jumps at selection rather than sliding while the page scrolls.
 */
package com.netease.xone.widget;

import android.support.v4.view.ViewPager;

/**
 * Moves the emoticon pager's indicator to the shown page.
 */
class EmoticonPageChangeListener implements ViewPager.OnPageChangeListener {
	final ViewPagerEmoticon owner;

	EmoticonPageChangeListener(ViewPagerEmoticon owner) {
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position) {
		owner.indicator.setActiveIndex(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
