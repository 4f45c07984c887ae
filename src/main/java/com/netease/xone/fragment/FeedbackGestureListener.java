package com.netease.xone.fragment;

import com.netease.xone.view.SwipeCallback;

/**
 * Hides the soft keyboard on either swipe direction and always returns false.
 */
class FeedbackGestureListener implements SwipeCallback {
    final FeedbackFragment2 feedbackFragment;

    FeedbackGestureListener(FeedbackFragment2 fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public boolean onSwipeLeft() {
        feedbackFragment.hideKeyboard();
        return false;
    }

    @Override
    public boolean onSwipeRight() {
        feedbackFragment.hideKeyboard();
        return false;
    }
    
}
