/*
 * Receives vote responses for one RenderInfoVote and acts only on the one whose id equals its
 * requestId, ignoring all others. On failure or completion it resets requestId to -1, unregisters
 * the owner's voteCallback from NetworkService and dismisses the loading indicator before any
 * toast.
 */
package com.netease.xone.itemview;

import android.widget.Toast;

import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

class VoteCallback extends ResponseDispatcher {
    final RenderInfoVote owner;

    VoteCallback(final RenderInfoVote owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int id, int error, String msg) {
        if(owner.requestId == id) {
            owner.requestId = -1;
            NetworkService.getInstance().removeListener(owner.voteCallback);
            owner.dismissLoading();
            // Error code 8193 gets the common network-error message; any other code gets the
            // vote-failure message.
            if(error == 8193) {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.network_error_common,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.info_vote_fail,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCompleted(int id, Object meta) {
        if(owner.requestId == id) {
            owner.requestId = -1;
            NetworkService.getInstance().removeListener(owner.voteCallback);
            owner.dismissLoading();
            // Only a null meta produces the vote-selected toast; other results end silently after
            // the cleanup.
            if(meta == null) {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.into_vote_selected,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
}
