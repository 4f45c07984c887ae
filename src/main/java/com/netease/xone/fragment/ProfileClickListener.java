/*
 * On click, opens the edit screen when the profile is the user's own and the detail screen
 * otherwise, passing the loaded user; nothing happens until a user has been loaded.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityEditProfile;
import com.netease.xone.activity.ActivityProfileDetail;

class ProfileClickListener implements View.OnClickListener {
    final ProfileFragment2 fragment ;
    ProfileClickListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
        if (fragment.user != null) {
        	if(fragment.isSelf){
        		ActivityEditProfile.start(fragment.getActivity(), fragment.user);
        	}else{
        		ActivityProfileDetail.launch(fragment.getActivity(), fragment.user);
        	}
        }
    }
}
