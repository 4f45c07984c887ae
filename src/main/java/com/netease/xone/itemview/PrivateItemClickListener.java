/*
 * Click listener for a private-message row: it holds the row's PrivateList and context, and a tap
 * starts ActivityPrivateMessageSession with that conversation's user.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.xone.activity.ActivityPrivateMessageSession;

import protocol.meta.PrivateList;

/**
 * A conversation row opens the conversation with its peer.
 */
class PrivateItemClickListener implements View.OnClickListener {
    final PrivateItemView owner;
    final PrivateList item;
    final Context context;

    PrivateItemClickListener(PrivateItemView owner, PrivateList item, Context context) {
        this.owner = owner;
        this.item = item;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The user is read when the tap happens, from the PrivateList given when the listener was
        // made.
        ActivityPrivateMessageSession.start(context, item.user);
    }
}
