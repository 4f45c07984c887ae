/*
 * Handles the two-item menu InfoClickListener shows for colon ids. Position 0 opens the detail of
 * the parent info when one exists; position 1 asks for confirmation and passes the answer to
 * InfoDeleteDialogListener; other positions do nothing.
 */
package com.netease.xone.itemview;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.DialogCallback;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

class InfoMenuListener implements MenuDialogListener {
    final InfoClickListener parent;
    
    InfoMenuListener(InfoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemClick(MenuDialog menu, int position) {
        switch (position) {
            case 0:// check origin
                if(parent.info.getInfo()!=null)
                    ActivityInfoDetail.open(menu.getContext(), parent.info.getInfo().getInfoId() );
                break;
            case 1:// delete comment
                // The dialog listener keeps this menu listener so it can reach the clicked info.
                DialogCallback diaCallback = new InfoDeleteDialogListener(this);  
                AlertHelper.showDialog( menu.getContext(), 0, -1,
                  R.string.detail_delete_comment_title,  -1, R.string.detail_delete_confrim, R.string.detail_delete_cancel, diaCallback);
                break;
            default:
                break;
        }
    }
}
