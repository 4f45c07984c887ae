/*
 * Acts on the reply menu built by InfoClickListener, whose item order sets the positions: 0 reply,
 * 1 open the parent discussion, 2 delete after confirmation.
 */
package com.netease.xone.itemview;

import com.netease.xone.activity.ActivityDiscuss;
import com.netease.xone.activity.ActivityInfoDetail;
import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import com.netease.framework.b.AlertHelper;

class ReplyMenuListener implements MenuDialogListener {
    final InfoClickListener parent;
    
    ReplyMenuListener(InfoClickListener parent) {
        this.parent= parent;
    }

    @Override
    public void onItemClick(MenuDialog menu, int position) {
        switch(position) {
        case 0: /* reply */
            // Without a user the prefix keeps an empty name; with nickname X it becomes 回复@X: .
            String text = "回复@ : ";
            {
                if(parent.info.getUser()!=null)
                    text = "回复@" + parent.info.getUser().getNickname() +  ": ";
            }
            // The composer gets argument code 111, the info serialized to JSON as title and the
            // reply prefix as content.
            ParcelableArgument argument = new ParcelableArgument(111);
            argument.title = InfoItemView.toJsonOf(parent.owner, parent.info);
            argument.content = text;
            ActivityDiscuss.start(menu.getContext(), argument);
            break;
        case 1:/* discuss */
            if(parent.info.getInfo()!=null)
                ActivityInfoDetail.open(menu.getContext(), parent.info.getInfo().getInfoId());
            break;
        // Position 2 exists only in comment_me_discuss lists.
        case 2:/* delete reply */
            AlertHelper.showDialog( menu.getContext(), 0,
                -1, R.string.detail_delete_comment_title, -1, 
                R.string.detail_delete_confrim, R.string.detail_delete_cancel, new ReplyDeleteDialogListener(this));
            break;
        }
    }
}
