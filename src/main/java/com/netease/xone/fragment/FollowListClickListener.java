/*
 * On click, opens the follow list for the currently logged-in user, whichever profile is on
 * screen.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityFansList;

import app.data.account.UserAccountManager;

class FollowListClickListener implements View.OnClickListener {
    final ProfileFragment2 fragment ;
    FollowListClickListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
    	ActivityFansList.start(fragment.getActivity(), UserAccountManager.getInstance().getCurrentUserId(), FansListType.follow);
    }
}
