/*
 * Tab listener for the square discussion screen. It moves the pager to the chosen tab and reports
 * a click event for tab 0 or 1 with the current user id. Reselection does nothing.
 */
package com.netease.xone.activity;

import android.view.View;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.widget.tabview.TabListener;

class SquareDiscussTabListener implements TabListener {
    final ActivitySquareDiscuss activity;
    
    SquareDiscussTabListener(ActivitySquareDiscuss activity){
        this.activity = activity;
    }

    @Override
    public void onTabSelected(View v, int position) {
        // The pager always moves first; positions other than 0 and 1 only move it and track
        // nothing.
        activity.viewPager.setCurrentItem(position);
        switch (position) {
            case 0:
                

                // Both events pass 0 as the numeric value, along with the user id converted by
                // AppEnvironment.
                DATracker.getInstance().trackEvent(
                        TrackEvents.clickSquareHotdiscussAtHotdiscussEvent, 0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance()
                                .getCurrentUserId()));
                break;
            case 1:
                

                DATracker.getInstance().trackEvent(
                        TrackEvents.clickSquareHotdiscussAtGuessYourLikeEvent,	0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance()
                                .getCurrentUserId()));
                break;
        }

    }

    @Override
    public void onTabReselected(View v, int position) {
    }
}
