package com.netease.xone.fragment;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.widget.tabview.TabListener;
import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

class MyMessageTabListener implements TabListener {

    final MyFragment owner;
    
    MyMessageTabListener(MyFragment myFragment) {
        owner = myFragment;
    }

    @Override
    public void onTabSelected(View v, int which) {
        if (which == 0) {
            owner.messageFragment.setUserVisibleHint(true);
            
        } else {
            owner.messageFragment.setUserVisibleHint(false);
            owner.contactFragment.requestProfile();
            DATracker.getInstance().trackEvent(TrackEvents.trackingEvent73, 0, AppEnvironment.toTrackValue(
                    UserAccountManager.getInstance().getCurrentUserId()));
        }
        owner.showTab(which);
    }

    @Override
    public void onTabReselected(View v, int which) {

    }
    

}
