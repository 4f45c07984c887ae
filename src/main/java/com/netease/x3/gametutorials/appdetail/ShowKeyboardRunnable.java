/*
 * Focuses the search input and then calls KeyboardUtil.toggleSoftInput on it; as a Runnable it can
 * be posted to run later.
 */
package com.netease.x3.gametutorials.appdetail;

import com.netease.x3.gametutorials.util.KeyboardUtil;

class ShowKeyboardRunnable implements Runnable {

    final SearchFragment      fragment;

    ShowKeyboardRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.searchInput.requestFocus();
        KeyboardUtil.toggleSoftInput(fragment.searchInput);
    }

}
