/*
 * Check-box listener for a user row of the @-picker: it puts the row's User into the row's
 * checkedItems under the row's position, or removes it.
 */
package com.netease.xone.itemview;

import android.widget.CompoundButton;

import protocol.meta.User;

/** A ticked user row of the @-picker (ItemViewTipUser) is kept among the checked items under its position. */
class UserCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ItemViewTipUser row;
    final User user;

    UserCheckListener(ItemViewTipUser row, User user) {
        this.row = row;
        this.user = user;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // The position is read from the row when the box changes, while the user is the one given
        // when the listener was made.
        if (checked) {
            row.checkedItems.put(row.position, user);
        } else {
            row.checkedItems.remove(row.position);
        }
    }
}
