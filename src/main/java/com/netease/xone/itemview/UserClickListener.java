/*
 * Click listener for a user row of the @-picker: a tap toggles the row's check box.
 */
package com.netease.xone.itemview;

import android.view.View;

/** Tapping a user row of the @-picker (ItemViewTipUser) ticks or unticks it. */
class UserClickListener implements View.OnClickListener {
    final ItemViewTipUser row;

    UserClickListener(ItemViewTipUser row) {
        this.row = row;
    }

    @Override
    public void onClick(View v) {
        // Toggling fires the box's checked-change listener, which keeps the checked items in step.
        row.check.toggle();
    }
}
