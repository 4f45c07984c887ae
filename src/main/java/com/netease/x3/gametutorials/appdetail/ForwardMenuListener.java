package com.netease.x3.gametutorials.appdetail;

import com.netease.framework.dialog.DialogUtil;
import com.netease.xone.widget.ListMenuDialog;
import com.netease.xone.widget.OnMenuItemClickListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

class ForwardMenuListener implements OnMenuItemClickListener {
    final ForwardClickListener parent;
    final InfoForward forward;

    ForwardMenuListener(ForwardClickListener parent, InfoForward forward) {
        this.parent = parent;
        this.forward = forward;
    }

    @Override
    public void onMenuItemClick(ListMenuDialog dialog, int which) {
        switch (which) {
            case 0:
                parent.fragment.replyToForward(forward);
                break;
            case 1:
                // The info id is stored before the dialog opens because RequestDialogListener
                // reads summary when action 1 is confirmed.
                parent.fragment.summary = forward.infoId;
                // Action code 1 here selects the forward deletion branch.
                DialogUtil.showDialog(parent.fragment.getActivity(), 1, -1, R.string.detail_delete_forword_title, -1, R.string.detail_delete_confrim,R.string.detail_delete_cancel,parent.fragment
                                .deleteDialogListener);
                break;
        }
        return;
    }
}
