/*
 * On click, launches the profile screen from the fragment's activity for the user id fixed when
 * the listener was built.
 */
package com.netease.xone.guess.center;

import android.view.View;

import com.netease.xone.activity.ActivityProfile;

class ProfileClickListener implements View.OnClickListener {
    
    final MyGuessFragment fragment;
    /**
     * Fixed per listener, so each clickable view needs its own instance.
     */
    final String userId;
    
    ProfileClickListener(MyGuessFragment topGuessFragment, String userId) {
        fragment = topGuessFragment;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        ActivityProfile.launch(fragment.getSherlockActivity(), userId);        
    }

}
