/*
 * Acts on the choice made in the forward menu. Item 0 calls replyToForward. Item 1 stores the
 * forward's infoId in the fragment's summary field and opens a confirmation with action 1, which
 * RequestDialogListener handles.
 */
package com.netease.x3.gametutorials.appdetail;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

class ForwardMenuListener implements MenuDialogListener {
    final ForwardClickListener parent;
    final InfoForward forward;

    ForwardMenuListener(ForwardClickListener parent, InfoForward forward) {
        this.parent = parent;
        this.forward = forward;
    }

    @Override
    public void onItemClick(MenuDialog dialog, int which) {
        switch (which) {
            case 0:
                parent.fragment.replyToForward(forward);
                break;
            case 1:
                // summary must be set before the dialog opens, because the confirm handler reads
                // it.
                parent.fragment.summary = forward.infoId;
                AlertHelper.showDialog(parent.fragment.getActivity(), 1, -1, R.string.detail_delete_forword_title, -1, R.string.detail_delete_confrim,R.string.detail_delete_cancel,parent.fragment
                                .deleteDialogListener);
                break;
        }
        return;
    }
}
