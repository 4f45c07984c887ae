package com.netease.xone.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/** After a tab of ActivitySearch searched the typed keyword, the keyboard goes away. */
class SearchTabDelayedTask implements Runnable {
    final SearchTabListener listener;

    SearchTabDelayedTask(SearchTabListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ActivitySearch activity = listener.activity;
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
