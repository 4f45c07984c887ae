/*
 * Handles the praise request started by InfoCountRenderer.onClick, acting only on the response
 * whose id matches the owner's pending request. On success or error it clears the pending id,
 * unregisters itself from NetworkService and dismisses the dialog.
 */
package com.netease.xone.itemview;

import android.widget.Toast;

import com.netease.xone.app.XoneApp;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

class PraiseRequestCallback extends ResponseDispatcher {

    final InfoCountRenderer owner;

    PraiseRequestCallback(InfoCountRenderer owner) {
        this.owner = owner;
    }

    @Override
    public void onPraise(int id, Object aObject) {
        if(owner.pendingRequestId == id) {
            owner.pendingRequestId = -1;
            // A non-null result means the post is now praised; a null result means it is not.
            if(aObject != null){
                owner.praised=true;
            }else{
                owner.praised=false;
            }
            
            NetworkService.getInstance().removeListener(owner.praiseCallback);
            if (owner.praiseDialog != null) {
                owner.praiseDialog.dismiss();
                owner.praiseDialog = null;
            }   
        }
    }

    @Override
    public void onPraiseError(int id, int code, String message) {
        if (owner.pendingRequestId == id) {
            owner.pendingRequestId = -1;
            NetworkService.getInstance().removeListener(owner.praiseCallback);
            if (owner.praiseDialog != null) {
                owner.praiseDialog.dismiss();
                owner.praiseDialog = null;
            }
            // On error praised keeps its earlier value, and the message passed in is shown as a
            // short toast.
            Toast.makeText(XoneApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
