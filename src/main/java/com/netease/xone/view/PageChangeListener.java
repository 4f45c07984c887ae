/*
 * Mirrors the three callbacks of ViewPager.OnPageChangeListener, with position as the page index.
 */
package com.netease.xone.view;

/**
 * Hears the pages of a HoriGridPager.
 */
public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
