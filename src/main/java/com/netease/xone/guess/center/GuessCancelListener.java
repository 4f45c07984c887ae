/*
 * Stops the fragment's bet request when the user cancels, if one is in flight.
 */
package com.netease.xone.guess.center;

import com.netease.xone.widget.CancelListener;
import protocol.NetworkService;

class GuessCancelListener implements CancelListener {

    final GuessContentFragment fragment;
    
    GuessCancelListener(GuessContentFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onCancel() {
        // -1 means no bet is in flight. Resetting the id after cancelling also makes
        // GuessContentResponseHandler ignore any late reply for that transaction.
        if (fragment.betTransactionId != -1) {
            NetworkService.getInstance().cancelTransaction(fragment.betTransactionId);
            fragment.betTransactionId = -1;
        }
    }

}
