/*
 * Makes a whole source row act like its check box by toggling the holder's check view on a tap.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * A tap on a source row of the @-picker checks or unchecks that source.
 */
class SourceRowClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ViewHolder holder;

    SourceRowClickListener(ContactListAdapter adapter, ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Toggling goes through the box's own checked-change listener, so a row tap and a direct
        // check update the selection the same way.
        holder.check.toggle();
    }
}
