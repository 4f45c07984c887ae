/*
 * Handles a click on a comment row of InfoDetailFragment's first tab. It finds the InfoComment at
 * the row position stored in the view tag. If the current user wrote the comment or owns the
 * detail, it shows a reply/delete menu handled by CommentMenuListener. Otherwise it goes straight
 * to replyToComment.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.itemview.CommentItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

import app.data.account.UserAccountManager;

class CommentClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;

    CommentClickListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CommentItemView itemView = (CommentItemView) view.getTag();
        // The clicked view's tag must be a CommentItemView, and adapter 0 must be a
        // CommentCursorAdapter.
        InfoComment comment = (InfoComment) ((CommentCursorAdapter) fragment.tabAdapter.getAdapter(0)).getItem(itemView.position);

        if (comment == null)
            return;
        boolean isAuthor=false;
        isAuthor = comment.getUser()!=null&&
                comment.getUser().getUserId().equals
                        (UserAccountManager.getInstance().getCurrentUserId());

        // A user who is not the comment's author still counts as an author when they own the
        // detail, provided the detail has a user id.
        if(!isAuthor){
        	if(fragment.detail.getUser()!=null
        		&&fragment.detail.getUser().getUserId()!=null)
        	isAuthor = fragment.detail.getUser().getUserId().equals
        			(UserAccountManager.getInstance().getCurrentUserId());
        }

        // Non-authors never see the menu; the click becomes a reply.
        if(!isAuthor){
        	fragment.replyToComment(comment);
        	return;
        }

        MenuDialog menuDialog = new MenuDialog(view.getContext(), new CommentMenuListener(this, comment));

        if (isAuthor) {
            menuDialog.setTitle(R.string.detail_list_menu_title);
            menuDialog.addItem(0, R.string.detail_list_menu_reply);
            menuDialog.addItem(0, R.string.detail_list_menu_del);
            menuDialog.show();
        } else {
            fragment.replyToComment(comment);
        }
    }

}
