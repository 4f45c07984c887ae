/*
 * Forwards page selection in the two-page at-me pager to the matching list fragment: page 0 calls
 * onTabAdded on the discussion fragment and page 1 on the comment fragment. Both fragments are
 * read from activity fields that AtMePagerAdapter fills only when it creates the pages, so either
 * may still be null when a page is selected.
 */
package com.netease.xone.activity;

import android.support.v4.view.ViewPager;

class AtMePageChangeListener implements ViewPager.OnPageChangeListener {
    
    final ActivityAtMeList activity;

    AtMePageChangeListener(ActivityAtMeList activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:{
                if (activity.discussFragment != null) {
                    activity.discussFragment.onTabAdded(position);
                }
            }
            break;
            case 1:{
                if (activity.commentFragment != null) {
                    activity.commentFragment.onTabAdded(position);
                }
            }
            break;
            // Positions other than 0 and 1 are ignored, matching the two pages the adapter
            // reports.
            default:
                break;
            
        }
        
    }
}
