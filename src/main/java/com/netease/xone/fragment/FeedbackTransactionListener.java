package com.netease.xone.fragment;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class FeedbackTransactionListener extends ResponseDispatcher {
    final FeedbackFragment2 feedbackFragment;

    FeedbackTransactionListener(FeedbackFragment2 fragment) {
        this.feedbackFragment = fragment;
    }

    @Override
    public void onFeedbackSuccess(int requestId) {
        if (feedbackFragment.requestId == requestId) {
            feedbackFragment.requestId  = -1;
            feedbackFragment.dismissDialog();
            feedbackFragment.showToast(R.string.detail_feedback_ok);
            feedbackFragment.getActivity().finish();
        }
    }

    @Override
    public void onFeedbackError(int requestId, int errCode, String errDesc) {
        if (feedbackFragment.requestId == requestId) {
            feedbackFragment.requestId  = -1;
            feedbackFragment.dismissDialog();
            feedbackFragment.showToast(R.string.detail_feedback_fail);
        }
    }
    
}
