/*
 * Receives PK vote responses for one PkItemRenderer and acts only on the one whose id equals the
 * renderer's requestId, ignoring all others. On failure or completion it resets requestId to -1,
 * unregisters itself from NetworkService and dismisses the dialog before any toast.
 */
package com.netease.xone.itemview;

import android.widget.Toast;

import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

class PkVoteCallback extends ResponseDispatcher {
    final PkItemRenderer owner;

    PkVoteCallback(final PkItemRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int id, int error, String msg) {
        if(owner.requestId == id) {
            owner.requestId = -1;
            NetworkService.getInstance().removeListener(owner.callback);
            owner.dismissDialog();
            // Error code 8193 gets the common network-error message; any other code gets the
            // PK-failure message.
            if(error == 8193) {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.network_error_common,
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.info_pk_fail,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCompleted(int id, Object meta) {
        if(owner.requestId == id) {
            owner.requestId = -1;
            NetworkService.getInstance().removeListener(owner.callback);
            owner.dismissDialog();
            // Only a null meta produces the vote-selected toast; any other result closes the
            // dialog silently.
            if(meta == null) {
                Toast.makeText(XoneApp.getInstance(),
                        R.string.into_vote_selected,
                        Toast.LENGTH_SHORT).show();
            }

        }
    }
}
