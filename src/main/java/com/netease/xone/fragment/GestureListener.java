package com.netease.xone.fragment;

import com.netease.xone.activity.ActivityWelcome;
import com.netease.xone.view.SwipeCallback;

class GestureListener implements SwipeCallback {

    final HomeFragment fragment;

    GestureListener(HomeFragment fm) {
        fragment = fm;
    }

    @Override
    public boolean onSwipeLeft() {
        // A left swipe opens the welcome screen unless ToutiaoFragment.shownOnce is set, and is reported
        // handled either way.
        if (!ToutiaoFragment.shownOnce) {
            ActivityWelcome.start(fragment.getActivity(), 0);
        }
        return true;
    }

    @Override
    public boolean onSwipeRight() {
        // A right swipe is never reported handled.
        return false;
    }

}
