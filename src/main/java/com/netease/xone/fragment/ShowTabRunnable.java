package com.netease.xone.fragment;

import com.actionbarsherlock.app.ActionBar;

/**
 * Delayed form of the tab 1 to 4 branch in onTabAdded. It shows the title, forwards the selection,
 * then sets tabReady.
 */
class ShowTabRunnable implements Runnable {
    final int index;
    final MainPageFragment fragment;
    final ActionBar actionBar;
    ShowTabRunnable(MainPageFragment fragment, ActionBar actionBar, int index) {
        this.fragment = fragment;
        this.actionBar = actionBar;
        this.index = index;
    }

    @Override
    public void run() {
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        fragment.notifyTabSelected(index);
        fragment.tabReady = true;
    }
}
