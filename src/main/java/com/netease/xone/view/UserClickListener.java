/*
 * Holds the user behind one avatar. On a click it opens ActivityProfile.launch with the view's
 * context and that user's id, so every avatar needs its own listener.
 */
package com.netease.xone.view;

import android.view.View;

import com.netease.xone.activity.ActivityProfile;

import protocol.meta.AppHead;

/**
 * A tap on an avatar of a HoriScrollUserView opens that user's profile.
 */
class UserClickListener implements View.OnClickListener {
    final HoriScrollUserView view;
    final AppHead user;

    UserClickListener(HoriScrollUserView view, AppHead user) {
        this.view = view;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        ActivityProfile.launch(view.getContext(), user.getUserId());
    }
}
