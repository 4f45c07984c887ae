/*
 * When the progress dialog is cancelled, cancels the network transaction whose id was captured at
 * construction, the one a follow-button click started.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class CancelFollowCallback implements CancelListener {

    final FollowButtonClickListener outer ;

    final int requestId ;
    CancelFollowCallback(FollowButtonClickListener outer, int requestId){
        this.outer = outer ;
        this.requestId = requestId ;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance()
                .cancelTransaction(requestId);
    }
}
