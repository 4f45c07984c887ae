/*
 * Confirms deletion from the reply menu: the positive button asks NetworkService to remove the
 * item by parent info id and item id, and nothing happens when the parent info is null or another
 * button is pressed.
 */
package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;

class ReplyDeleteDialogListener implements DialogCallback {
    final ReplyMenuListener parent;

    ReplyDeleteDialogListener(ReplyMenuListener owner) {
        parent = owner;
    }

    @Override
    public void onResult(DialogInterface aDialog,
            int aPressedBtnId, int aCheckedItemId, View aBody) {
        switch (aPressedBtnId) {
            case DialogInterface.BUTTON_POSITIVE:
                if(parent.parent.info.getInfo()!=null)
                    NetworkService.getInstance().requestRemove(parent.parent.info.getInfo().getInfoId(), parent.parent.info.getInfoId());
                break;
            default:
                break;
        }
    }
}
