package com.netease.xone.adapter;

import android.view.View;

/**
 * A tap on a row of the invite list (one with a check box) checks or unchecks it.
 */
class ItemClickListener implements View.OnClickListener {
    final InviteFriendsAdapter adapter;
    final ViewHolder holder;

    ItemClickListener(InviteFriendsAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.check.setChecked(!holder.check.isChecked());
    }
}
