/*
 * Click listener for a praise row's avatar: it holds the InfoPraise and context from binding, and
 * a tap opens the praising user's profile through ActivityProfile.launch with that user's id.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivityProfile;

import protocol.meta.InfoPraise;

/** The avatar of a PraiseItemView row opens its author's profile. */
class PraiseAvatarClickListener implements View.OnClickListener {
    final PraiseItemView row;
    final InfoPraise praise;
    final Context context;

    PraiseAvatarClickListener(PraiseItemView row, InfoPraise praise, Context context) {
        this.row = row;
        this.praise = praise;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A praise without a user opens nothing; without this check, reading the user id would
        // throw.
        if (praise.getUser() != null) {
            ActivityProfile.launch(context, praise.getUser().getUserId());
        }
    }
}
