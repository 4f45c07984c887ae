package com.netease.xone.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** After a tab of ActivityGlobalSearch searched the typed keyword, the keyboard goes away. */
class SearchTabTask implements Runnable {
    final SearchTabListener2 listener;

    SearchTabTask(SearchTabListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ActivityGlobalSearch activity = listener.search;
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
