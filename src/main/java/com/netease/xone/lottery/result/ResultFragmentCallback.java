/*
 * Forwards each action from the result view to the fragment: share opens the chooser, submit
 * validates and sends the addresses, and finish closes the screen with the success code.
 */
package com.netease.xone.lottery.result;

import java.util.ArrayList;

import protocol.meta.LotteryAddressVO;

class ResultFragmentCallback implements ResultActionListener {
    final LotteryResultFragment fragment;

    ResultFragmentCallback(LotteryResultFragment fragment) {
        this.fragment = fragment;
    }

    public void onShareRequested() {
        this.fragment.openShareCard();
    }

    public void onAddressesSubmitted(ArrayList<LotteryAddressVO> addresses) {
        this.fragment.submitAddresses(addresses);
    }

    public void onFinishRequested() {
        this.fragment.finishWithSuccess();
    }
}
