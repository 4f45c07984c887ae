/*
 * Handles the server's reply to an address submission for the fragment it wraps. Replies whose
 * transaction id differs from the fragment's requestId are ignored. On success it copies the award
 * and share counters into the fragment and switches the result view to its share state; otherwise
 * it shows a toast. Every matched reply, success or error, closes the progress dialog and resets
 * requestId to -1, so a repeat reply with the same id is ignored.
 */
package com.netease.xone.lottery.result;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;
import protocol.meta.LotteryAwardInfoResult;

class AwardRequestListener extends ResponseDispatcher {
    final LotteryResultFragment fragment;

    AwardRequestListener(LotteryResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onLotteryAddressSubmitted(int transactionId, Object data) {
        if (this.fragment.requestId == transactionId) {
            this.fragment.dismissDialog();
            if (data != null) {
                // The payload is turned into text by string concatenation, so any non-null object
                // is parsed through its toString.
                LotteryAwardInfoResult result = LotteryAwardInfoResult.fromJson("" + data);
                if (result.isSuccess()) {
                    this.fragment.hasAward = true;
                    this.fragment.shareEnabled = result.isShare();
                    this.fragment.remainCount = result.getRemainCount();
                    this.fragment.count = result.getCount();
                    this.fragment.resultView.showShareState(this.fragment.remainCount, this.fragment.count, this.fragment.shareEnabled);
                } else {
                    this.fragment.showToast(this.fragment.getString(R.string.lottery_result_post_error4));
                }
            } else {
                this.fragment.showToast(this.fragment.getString(R.string.lottery_result_post_error2));
            }
            this.fragment.requestId = -1;
        }
    }

    public void onLotteryAddressSubmitError(int transactionId, int errorCode, String message) {
        if (this.fragment.requestId == transactionId) {
            this.fragment.dismissDialog();
            this.fragment.showToast(message);
            this.fragment.requestId = -1;
        }
    }
}
