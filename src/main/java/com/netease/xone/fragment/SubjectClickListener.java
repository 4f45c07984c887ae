/*
 * Sends a tap on a game row to the fragment's onChildClick, using the group and child positions
 * captured when the listener was made.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * A tap on a game row of the *-picker picks that game (as a tap on the list row does).
 */
class SubjectClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final int groupPosition;
    final int childPosition;

    SubjectClickListener(ContactListAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // Passes a null parent and reuses the child position as the id, so the handler gets
        // positions only.
        adapter.fragment.onChildClick(null, v, groupPosition, childPosition, childPosition);
    }
}
