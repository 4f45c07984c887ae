/*
 * Runnable built from either tab listener. It captures the activity and its search input, then
 * hides the soft keyboard from that input's window.
 */
package com.netease.xone.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** After a tab of ActivitySearch or ActivityGlobalSearch searched the typed keyword, the keyboard goes away. */
class SearchTabDelayedTask implements Runnable {
    final Activity activity;
    final View input;

    SearchTabDelayedTask(SearchTabListener listener) {
        // Both constructors copy only the activity and its input; the listener itself is not kept.
        activity = listener.activity;
        input = listener.activity.searchInput;
    }

    SearchTabDelayedTask(SearchTabListener2 listener) {
        activity = listener.search;
        input = listener.search.searchInput;
    }

    @Override
    public void run() {
        InputMethodManager im = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open on screen.
        im.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
