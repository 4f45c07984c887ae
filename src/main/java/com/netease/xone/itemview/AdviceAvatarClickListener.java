/*
 * Click listener for an advice's avatar: it keeps the author's user id and the context from when
 * it was made, and a tap opens that user's profile through ActivityProfile.launch.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivityProfile;

/**
 * The avatar of an advice opens the profile of the user it came from; an advice without a user
 * opens nothing.
 */
class AdviceAvatarClickListener implements View.OnClickListener {
    final AdviceViewHolder holder;
    final String userId;
    final Context context;

    AdviceAvatarClickListener(AdviceViewHolder holder, String userId, Context context) {
        this.holder = holder;
        this.userId = userId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // An advice with no user id gets this listener too, so the tap does nothing instead of
        // opening a profile with no user.
        if (userId != null) {
            ActivityProfile.launch(context, userId);
        }
    }
}
