/*
 * Shared check-change listener. It mirrors each box into InviteFriendsAdapter.selectedPositions
 * and then reports the whole list to the adapter's listener.
 */
package com.netease.xone.adapter;

import android.widget.CompoundButton;

/**
 * A row's check box in the invite list: keeps the adapter's selected positions (the box's tag) and
 * tells the listener the new selection.
 */
class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final InviteFriendsAdapter adapter;

    CheckedChangeListener(InviteFriendsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        Integer position = (Integer) button.getTag();
        // The contains check keeps each position in the list at most once.
        if (checked && !adapter.selectedPositions.contains(position)) {
            adapter.selectedPositions.add(position);
        } else if (!checked) {
            // position is an Integer, so remove(Object) is called: the value is removed, not the
            // element at that index.
            adapter.selectedPositions.remove(position);
        }
        // The listener is optional; without one the selection is still tracked.
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged(adapter.selectedPositions);
        }
    }
}
