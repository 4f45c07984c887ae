/*
 * Click listener for a forward row's avatar: it holds the InfoForward and context from binding,
 * and a tap opens the forwarding user's profile through ActivityProfile.launch with that user's
 * id.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivityProfile;

import protocol.meta.InfoForward;

/** The avatar of a ForwardItemView row opens its author's profile. */
class ForwardAvatarClickListener implements View.OnClickListener {
    final ForwardItemView row;
    final InfoForward forward;
    final Context context;

    ForwardAvatarClickListener(ForwardItemView row, InfoForward forward, Context context) {
        this.row = row;
        this.forward = forward;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A forward without a user opens nothing; without this check, reading the user id would
        // throw.
        if (forward.getUser() != null) {
            ActivityProfile.launch(context, forward.getUser().getUserId());
        }
    }
}
