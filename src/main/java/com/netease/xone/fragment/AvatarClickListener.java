package com.netease.xone.fragment;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityProfile;

import app.util.AppEnvironment;
import app.data.UserAccountManager;
import protocol.meta.User;

/**
 * Opens the profile of the recommended user at the avatar's tag index.
 */
class AvatarClickListener implements View.OnClickListener {
    final SquareFragment fragment;
    AvatarClickListener(SquareFragment squareFragment){
        fragment = squareFragment;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer)v.getTag();
        // users is null before the reply arrives and may be shorter than the avatar count; extra
        // avatars do nothing.
        if(fragment.users != null){
            if(position<fragment.users.size()){
                User user = fragment.users.get(position);
                ActivityProfile.launch(fragment.getActivity(), user.userId);
                int flag = user.flag;
                // Users with flag 0 are opened but not tracked.
                if(flag!=0){
                    DATracker.getInstance().trackEvent(TrackEvents.trackingEvent29, 0,
                            AppEnvironment.safeString(UserAccountManager.getInstance().getCurrentUserId()),
                            AppEnvironment.safeString(user.userId), AppEnvironment.safeString(String.valueOf(user.flag)));
                }
            }
        }
    }
}
