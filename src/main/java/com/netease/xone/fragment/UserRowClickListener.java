/*
 * A tap anywhere on a friend row toggles the holder's check box, so the row and the box itself
 * change the selection the same way.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * A tap on a friend row of the @-picker checks or unchecks that friend.
 */
class UserRowClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ViewHolder holder;

    UserRowClickListener(ContactListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.check.toggle();
    }
}
