/*
 * Key listener on ActivitySearch's input that turns the enter key into a search.
 */
package com.netease.xone.activity;

import android.view.KeyEvent;
import android.view.View;

/** The enter key in ActivitySearch's input searches (once, on its release). */
class SearchKeyListener implements View.OnKeyListener {
    final ActivitySearch activity;

    SearchKeyListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                activity.performSearch();
            }
            // Both the press and the release of enter are consumed, so the input never receives
            // enter itself; other keys pass on through the false return.
            return true;
        }
        return false;
    }
}
