/*
 * Receives network results for the two-step feedback upload. A log upload result, success or
 * failure, always moves on to submitFeedback, passing the returned file id or null. The feedback
 * result closes the progress dialog and either shows a success message and closes the screen, or
 * shows the server's error text or a default message.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;

import com.netease.log.NTLog;
import com.netease.xone.xym.R;
import protocol.ResponseDispatcher;

class FeedbackCallback extends ResponseDispatcher {
    final FeedbackFragment fragment;
    
    FeedbackCallback(final FeedbackFragment fragment) {
        super();
        this.fragment = fragment;
    }
    
    @Override
    public void onPostLogSuccess(int requestId, String jsonData) {
        NTLog.i(FeedbackFragment.TAG, " onPostLog fileId " + jsonData);
        fragment.submitFeedback(jsonData);
    }
    
    @Override
    public void onFeedbackSuccess(int requestId) {
        NTLog.i(FeedbackFragment.TAG, "onFeedBack");
        fragment.dismissDialog();
        fragment.showToast(R.string.feedbackpage_success_tip);
        fragment.getActivity().finish();
    }
    
    @Override
    public void onPostLogError(int requestId, int errorCode, String errorMsg) {
        NTLog.i(FeedbackFragment.TAG, " onPostLogError err");
        // A failed log upload still sends the feedback, just without an attached log id.
        fragment.submitFeedback(null);
    }
    
    @Override
    public void onFeedbackError(int requestId, int errorCode, String errorMessage) {
        NTLog.i(FeedbackFragment.TAG, "onFeedBackError");
        fragment.dismissDialog();
        if (!TextUtils.isEmpty(errorMessage)) {
            fragment.showToast(errorMessage);
        } else {
            fragment.showToast(R.string.feedbackpage_err_tip);
        }
    }
}
