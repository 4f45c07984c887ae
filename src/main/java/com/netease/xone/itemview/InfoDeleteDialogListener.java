/*
 * Confirms deletion requested from InfoMenuListener: on the positive button it asks NetworkService
 * to remove the item, passing the parent info's id and then the item's own id, and skips the
 * request when there is no parent info.
 */
package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;

import protocol.NetworkService;

class InfoDeleteDialogListener implements DialogCallback {
    final InfoMenuListener parent;
    InfoDeleteDialogListener(InfoMenuListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(DialogInterface aDialog, int aPressedBtnId, int aCheckedItemId, View aBody) {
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
