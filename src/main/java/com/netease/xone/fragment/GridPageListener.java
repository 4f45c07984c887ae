/*
 * Reports page changes in the home tool grid to analytics. Each time a page is selected, its index
 * is sent as a string under TrackEvents.trackingEvent51; the scroll callbacks do nothing.
 */
package com.netease.xone.fragment;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.view.PageChangeListener;

class GridPageListener implements PageChangeListener {
    final HomeFragment2 fragment;
    
    GridPageListener(HomeFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        DATracker.getInstance().trackSearch(TrackEvents.trackingEvent51, TrackEvents.trackingEvent51, String.valueOf(arg0));
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
