/*
 * Click listener for a comment row's avatar: it holds the InfoComment and context from binding,
 * and a tap opens the comment author's profile through ActivityProfile.launch with that user's id.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivityProfile;

import protocol.meta.InfoComment;

/** The avatar of a CommentItemView row opens its author's profile. */
class CommentAvatarClickListener implements View.OnClickListener {
    final CommentItemView row;
    final InfoComment comment;
    final Context context;

    CommentAvatarClickListener(CommentItemView row, InfoComment comment, Context context) {
        this.row = row;
        this.comment = comment;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // A comment without a user opens nothing; without this check, reading the user id would
        // throw.
        if (comment.getUser() != null) {
            ActivityProfile.launch(context, comment.getUser().getUserId());
        }
    }
}
