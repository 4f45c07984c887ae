/*
 * Opens the profile of the user behind a tapped avatar on the square screen. For a user with a
 * nonzero flag, it also records a recommended-user view event. Each avatar's tag holds its index
 * into the fragment's users list, set when the avatars are built.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityProfile;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;
import protocol.meta.User;

class AvatarClickListener implements View.OnClickListener {
    final SquareFragment fragment;
    AvatarClickListener(SquareFragment squareFragment){
        fragment = squareFragment;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer)v.getTag();
        if(fragment.users != null){
            // Indexes past the loaded list are ignored, for example the fifth avatar when only
            // three users are loaded.
            if(position<fragment.users.size()){
                User user = fragment.users.get(position);
                ActivityProfile.launch(fragment.getActivity(), user.userId);
                int flag = user.flag;
                if(flag!=0){
                    DATracker.getInstance().trackEvent(TrackEvents.viewRecommendedUserEvent, 0,
                            AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
                            AppEnvironment.toTrackValue(user.userId), AppEnvironment.toTrackValue(String.valueOf(user.flag)));
                }
            }
        }
    }
}
