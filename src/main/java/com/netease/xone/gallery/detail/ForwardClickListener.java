/*
 * Handles a tap on a forward row in the detail page's forward list. Only the user who made the
 * forward counts as its owner; owning the info does not. Other users' forwards are quoted straight
 * away. Owned forwards open a menu handled by ForwardMenuListener.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.itemview.ForwardItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.meta.InfoForward;

class ForwardClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;
    
    ForwardClickListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onClick(View v) {
        ForwardItemView itemView = (ForwardItemView) v.getTag();
        // The row's item view position indexes the forward cursor adapter, which is adapter 1 in
        // the manager.
        InfoForward forward = (InfoForward) ((ForwardCursorAdapter) fragment.mListAdaterManager
                .getAdapter(1))
                .getItem(itemView.position);
        if (forward != null) {
            boolean isMine = forward.getUser() != null
                    && forward.getUser().getUserId().equals(
                            UserAccountManager.getInstance().getCurrentUserId());
            if (!isMine) {
                fragment.quoteForward(forward);
            } else {
                // The menu listener keeps this listener, for fragment access, and the tapped
                // forward.
                MenuDialog dialog = new MenuDialog(v.getContext(),
                        new ForwardMenuListener(this, forward));
                if (isMine) {
                    dialog.setTitle(R.string.detail_list_menu_title);
                    dialog.addItem(MenuActions.MENU_FIRST, R.string.detail_list_menu_forward);
                    dialog.addItem(MenuActions.MENU_FIRST, R.string.detail_list_menu_del);
                    dialog.show();
                } else {
                    fragment.quoteForward(forward);
                }
            }
        }
    }
}
