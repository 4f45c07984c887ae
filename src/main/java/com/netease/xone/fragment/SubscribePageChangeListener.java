/*
 * Mirrors the pager's selected page onto the tab strip. The highlighted tab follows both swipes
 * and page changes made in code. Scroll progress and scroll-state changes are ignored.
 */
package com.netease.xone.fragment;

import android.support.v4.view.ViewPager;

import com.netease.xone.widget.tabview.SubscribeTab;

/**
 * The subscribe tab's pager moved (a tab was chosen, or a refresh went back to the first page):
 * the tab strip marks the page shown.
 */
class SubscribePageChangeListener implements ViewPager.OnPageChangeListener {
    final SubscribeFragment outer;
    final SubscribeTab tab;

    SubscribePageChangeListener(SubscribeFragment outer, SubscribeTab tab) {
        this.outer = outer;
        this.tab = tab;
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is passed straight through as the tab index, so pages and tabs must stay
        // in the same order.
        tab.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
