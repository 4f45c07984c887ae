/*
 * On click, opens the fans list for the currently logged-in user, not for whichever profile is on
 * screen.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityFansList;

import app.data.account.UserAccountManager;

class FansListClickListener implements View.OnClickListener {
    final ProfileFragment2 fragment ;
    FansListClickListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
    	ActivityFansList.start(fragment.getActivity(), UserAccountManager.getInstance().getCurrentUserId(), FansListType.fans);
    }
}
