/*
 * Meant to be posted as a Runnable, so it checks that the cursor and the list can still be used
 * before touching them.
 */
package com.netease.xone.fragment;

import android.database.Cursor;

/**
 * Scrolls the saved-account list to the logged-in account's row (column 7, last_login, is 1).
 */
class ScrollToCurrentAccountTask implements Runnable {
    final AccountManagerFragment fragment;

    ScrollToCurrentAccountTask(AccountManagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Cursor cursor = fragment.cursor;
        if (cursor == null || cursor.isClosed() || fragment.listView == null) {
            return;
        }
        // moveToPosition returns false past the last row, which ends the loop. The first matching
        // row wins, and if no row matches the scroll is left unchanged.
        for (int i = 0; cursor.moveToPosition(i); i++) {
            if (cursor.getInt(7) == 1) {
                fragment.listView.setSelection(i);
                return;
            }
        }
    }
}
