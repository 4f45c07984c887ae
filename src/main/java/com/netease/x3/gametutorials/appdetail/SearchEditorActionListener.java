/*
 * Runs the fragment's search when the keyboard's search action is pressed.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchFragment      fragment;

    SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent ev) {
        boolean ret = false;
        // Only IME_ACTION_SEARCH is consumed; other actions return false so their default handling
        // still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
           fragment.performSearch();
            ret = true;
        }
        return ret;
    }

}
