package com.netease.xone.fragment;

import com.netease.xone.view.SwipeCallback;

/**
 * Hides the soft keyboard on either swipe direction and always returns false.
 */
class ReportGestureListener implements SwipeCallback {
    final ReportFragment reportFragment;

    ReportGestureListener(ReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public boolean onSwipeLeft() {
        reportFragment.hideKeyboard();
        return false;
    }

    @Override
    public boolean onSwipeRight() {
        reportFragment.hideKeyboard();
        return false;
    }
}
