/*
 * Acts on the menu for an owned forward. Item 0 quotes the forward, and item 1 asks for
 * confirmation before it is deleted.
 */
package com.netease.xone.gallery.detail;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

class ForwardMenuListener implements MenuDialogListener {
    final ForwardClickListener parent;
    final InfoForward forward;
    
    ForwardMenuListener(ForwardClickListener parent, InfoForward forward) {
        this.parent=parent;
        this.forward=forward;
    }
    
    @Override
    public void onItemClick(MenuDialog dialog, int itemId) {
        switch (itemId) {
            case 0:
                parent.fragment.quoteForward(forward);
                break;
            case 1:
                // The forward's info id is parked in mShareTitle; DeleteDialogListener reads it
                // there for dialog type 1 and records it against the request id.
                parent.fragment.mShareTitle = forward.infoId;
                // dialog type 1: delete a forward
                AlertHelper.showDialog(parent.fragment.getActivity(), 1,
                        -1, R.string.detail_delete_forword_title,
                        -1, R.string.detail_delete_confrim,
                        R.string.detail_delete_cancel, parent.fragment.mShareDeleteListener);
                break;
        }
    }
}
