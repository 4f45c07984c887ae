/*
 * Starts a search when Enter is released in the bound view and consumes that event. Other keys and
 * Enter's key-down return false, so normal handling continues.
 */
package com.netease.xone.activity;

import android.view.KeyEvent;
import android.view.View;

class SearchKeyListener2 implements View.OnKeyListener {
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            view.clearFocus();
            search.historyOnly = view.isFocused();
            search.performSearch();
            ret = true;
        }
        return ret;
    }

    SearchKeyListener2(ActivityGlobalSearch search) {
        this.search = search;
    }

    final ActivityGlobalSearch search;
}
