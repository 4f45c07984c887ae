/*
 * Reacts to find-friends tab clicks by moving the pager, then enabling or refreshing the tab's
 * fragment. It sends a tracking event for tabs 0 and 1 and puts tab 3 behind a login check.
 * selectedTab is written only after these checks pass, so it holds the last accepted tab, which
 * FindFriendsTabSwitchTask uses to roll back.
 */
package com.netease.xone.activity;

import android.os.Handler;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.tabview.TabListener;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

class FindFriendsTabListener implements TabListener {
    
    final ActivityFindFriends activity;
    
    FindFriendsTabListener(ActivityFindFriends activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(View v, int tab) {
        activity.viewPager.setCurrentItem(tab);
        // A fragment that is not enabled yet is enabled first; an already enabled tab 3 is
        // refreshed only while the badge is showing.
        if (!activity.fragments2.get(tab).isEnabled()) {
            activity.fragments2.get(tab).refreshEnabled();
        }else{
            if (activity.badge != null && activity.badge.isShown()) {
                if (tab == 3) {
                    activity.fragments2.get(tab).onRefresh2();
                }
            }
        }
        switch (tab) {
            case 0:
                // The tracked value is the current user id converted by
                // AppEnvironment.toTrackValue; tab 2 sends no event.
                DATracker.getInstance().trackEvent(TrackEvents.clickSquareFindfriendGuessYourLikeEvent,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
                break;
            case 1:
                DATracker.getInstance().trackEvent(TrackEvents.clickSquareFindfriendRanklistEvent,
                        0,
                        AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()));
                break;
            case 3:
                if (!XoneApp.getInstance().ensureLoggedIn(activity)) {
                    // switch back to the previously selected tab
                    new Handler().postDelayed(new FindFriendsTabSwitchTask(FindFriendsTabListener.this), 100);
                    return;
                }
                break;
        }
        activity.selectedTab = tab;
    }

    @Override
    public void onTabReselected(View v, int tab) {
        
    }
}
