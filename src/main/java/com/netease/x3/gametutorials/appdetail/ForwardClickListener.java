/*
 * Handles a click on a forward row of InfoDetailFragment's second tab. It finds the InfoForward at
 * the row position stored in the view tag. Only the forward's own author gets the forward/delete
 * menu handled by ForwardMenuListener. Every other user goes straight to replyToForward.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.xone.adapter.ForwardCursorAdapter;
import com.netease.xone.itemview.ForwardItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

import app.data.account.UserAccountManager;

class ForwardClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;

    ForwardClickListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ForwardItemView itemView = (ForwardItemView) view.getTag();
        // The clicked view's tag must be a ForwardItemView, and adapter 1 must be a
        // ForwardCursorAdapter.
        InfoForward forward = (InfoForward) ((ForwardCursorAdapter) fragment.tabAdapter.getAdapter(1)).getItem(itemView.position);

        boolean isAuthor=false;
        if (forward == null)
            return;
        // Unlike comments, owning the detail does not make the user an author here.
        isAuthor = forward.getUser()!=null&&
                forward.getUser().getUserId().equals
                        (UserAccountManager.getInstance().getCurrentUserId());

        if(!isAuthor){
        	fragment.replyToForward(forward);
        	return;
        }

        MenuDialog menuDialog = new MenuDialog(view.getContext(), new ForwardMenuListener(this, forward));
        if (isAuthor) {
            menuDialog.setTitle(R.string.detail_list_menu_title);
            menuDialog.addItem(0, R.string.detail_list_menu_forward);
            menuDialog.addItem(0, R.string.detail_list_menu_del);
            menuDialog.show();
        } else {
            fragment.replyToForward(forward);
        }
    }
}
