/*
 * Click listener that calls its ActivitySearch's performSearch on every click, whichever view was
 * clicked.
 */
package com.netease.xone.activity;

import android.view.View;

/** ActivitySearch's search button: searches the page on screen. */
class SearchButtonClickListener implements View.OnClickListener {
    final ActivitySearch activity;

    SearchButtonClickListener(ActivitySearch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.performSearch();
    }
}
