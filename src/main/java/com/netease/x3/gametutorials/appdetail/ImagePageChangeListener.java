/*
 * Keeps the image browser in step with swiping. Each selected page index is stored as the
 * fragment's currentIndex, and then the header counter and the title/description tip are refreshed
 * for that image. Scroll callbacks are ignored.
 */
package com.netease.x3.gametutorials.appdetail;

import android.support.v4.view.ViewPager;

import protocol.meta.AppImage;

class ImagePageChangeListener implements ViewPager.OnPageChangeListener {
	private final ImageBrowserFragment imageBrowserFragment;

	ImagePageChangeListener(ImageBrowserFragment imageBrowserFragment) {
		this.imageBrowserFragment = imageBrowserFragment;
	}

	@Override
	public void onPageSelected(int idx) {
		imageBrowserFragment.currentIndex = idx;
		imageBrowserFragment.updateTitle();
		imageBrowserFragment.showImageInfo(imageBrowserFragment.images.get(idx));
		
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
}
