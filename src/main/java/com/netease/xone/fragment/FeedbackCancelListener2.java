package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class FeedbackCancelListener2 implements CancelListener {
    final FeedbackFragment2 feedbackFragment;

    FeedbackCancelListener2(FeedbackFragment2 fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(feedbackFragment.requestId);
    }
}
