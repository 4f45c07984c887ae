/*
 * Keeps the image browser fragment in step with the ViewPager, and reacts only to page selection.
 */
package com.netease.xone.fragment;

import android.support.v4.view.ViewPager;

/**
 * The shown page becomes the browser's current one: its number in the title, its text in the info
 * panel.
 */
class ImageBrowserPageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageBrowserFragment fragment;

    ImageBrowserPageChangeListener(ImageBrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // The index is stored first, so the fragment matches the shown page before the title and
        // panel are redrawn. position is also the index into images.
        fragment.currentIndex = position;
        fragment.updateTitle();
        fragment.showImageInfo(fragment.images.get(position));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
