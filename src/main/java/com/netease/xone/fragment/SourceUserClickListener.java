/*
 * Sends a tap on a friend row's view to the fragment's onChildClick, using the group and child
 * positions captured when the listener was made.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * A tap on a friend row of the private-message friend list picks that friend (as a tap on the list row does).
 */
class SourceUserClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final int groupPosition;
    final int childPosition;

    SourceUserClickListener(ContactListAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        // There is no list view to pass, so parent is null, and the child position doubles as the
        // id. The handler must therefore work from the positions alone.
        adapter.fragment.onChildClick(null, v, groupPosition, childPosition, childPosition);
    }
}
