/*
 * Removes the first entry of the owner fragment's outdatedTools list on each tap, then asks the
 * fragment to redraw its notification.
 */
package com.netease.xone.fragment;

import android.view.View;

class NotificationCloseListener implements View.OnClickListener {

    final ToolsListFragment owner;

    NotificationCloseListener(ToolsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // This guard means a tap on an empty list changes nothing and skips the redraw.
        if (owner.outdatedTools.size() > 0) {
            owner.outdatedTools.remove(0);
            owner.updateNotification();
        }
    }

}
