package com.netease.xone.fragment;

/**
 * Delayed forward of the tab 0 selection. Once it runs, tabReady lets later selections forward at
 * once.
 */
class SelectTabRunnable implements Runnable {
    final int index;
    final MainPageFragment fragment;
    
    SelectTabRunnable(MainPageFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void run() {
        fragment.notifyTabSelected(index);
        fragment.tabReady = true;
    }
}
