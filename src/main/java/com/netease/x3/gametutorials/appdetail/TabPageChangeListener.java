/*
 * Keeps ToolNewsFragment's tab strip in step with ViewPager swipes. On each page selection it
 * marks the tab, records it as selectedTab and calls reloadList on that page's cached
 * NewsListFragment, which loads only if nothing has loaded yet.
 */
package com.netease.x3.gametutorials.appdetail;

import android.support.v4.view.ViewPager;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final ToolNewsFragment toolNewsFragment;

    TabPageChangeListener(ToolNewsFragment toolNewsFragment) {
        this.toolNewsFragment = toolNewsFragment;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int pos) {
        toolNewsFragment.tabContainerView.setTabSelected(pos);
        toolNewsFragment.selectedTab = (SectionTab) toolNewsFragment.tabs.get(pos);
        ((NewsListFragment) toolNewsFragment.fragments.get(pos)).reloadList();
    }
}
