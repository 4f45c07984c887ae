/*
 * Touch listener on the tip list that hides the soft keyboard while a finger moves over the list.
 */
package com.netease.xone.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Dragging the tip list hides the keyboard; the touch goes on to the list.
 */
class SearchTouchListener implements View.OnTouchListener {
    final ActivityGlobalSearch search;

    SearchTouchListener(ActivityGlobalSearch search) {
        this.search = search;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only move events act, so a plain tap still picks a tip with the keyboard up. When
        // nothing has the focus there is no window token to hide from, so the step is skipped.
        if (event.getAction() == MotionEvent.ACTION_MOVE && search.getCurrentFocus() != null) {
            ((InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(search.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // With false returned, the list still scrolls and handles the same move events.
        return false;
    }
}
