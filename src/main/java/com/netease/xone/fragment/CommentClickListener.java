/*
 * Handles taps on comment rows. The row view's tag gives a position into the comment adapter at
 * index 0 of the fragment's switcher. The comment found there is kept in a field between onClick
 * and onItemClick, so the menu always acts on the last tapped row.
 */
package com.netease.xone.fragment;

import android.view.View;

import app.data.account.UserAccountManager;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.itemview.CommentItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

/**
 * A comment row of InfoDetailFragment: others reply to it; the comment's author and the info's
 * author get a menu of reply and delete.
 */
class CommentClickListener implements View.OnClickListener, MenuDialogListener {
    final InfoDetailFragment fragment;
    private InfoComment comment;

    CommentClickListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        CommentItemView row = (CommentItemView) v.getTag();
        // The tag must be a CommentItemView, and its position indexes the adapter.
        comment = (InfoComment) ((CommentCursorAdapter) fragment.switcher.getAdapter(0)).getItem(row.position);
        if (comment == null || fragment.detail == null) {
            return;
        }
        String me = UserAccountManager.getInstance().getCurrentUserId();
        // The menu appears when the current user wrote either the comment or the info itself;
        // anyone else goes straight to a reply. For example, with current id "u1", a comment by
        // "u2" and an info by "u1", the menu appears.
        boolean mine = (comment.getUser() != null && me.equals(comment.getUser().getUserId()))
                || (fragment.detail.getUser() != null && me.equals(fragment.detail.getUser().getUserId()));
        if (mine) {
            MenuDialog dialog = new MenuDialog(v.getContext(), this);
            dialog.setTitle(R.string.detail_list_menu_title);
            dialog.addItem(0, R.string.detail_list_menu_reply);
            dialog.addItem(0, R.string.detail_list_menu_del);
            dialog.show();
        } else {
            fragment.replyToComment(comment);
        }
    }

    @Override
    public void onItemClick(MenuDialog dialog, int position) {
        // Position 0 means reply, and any other position means delete. Delete stores the comment
        // id in extraText and opens the confirmation under key 0, which DeleteDialogListener
        // reads.
        if (position == 0) {
            fragment.replyToComment(comment);
        } else {
            fragment.extraText = comment.getCommentId();
            AlertHelper.showDialog(fragment.getActivity(), 0, R.string.detail_delete_comment_title, -1, -1,
                    R.string.detail_delete_confrim, R.string.detail_delete_cancel, fragment.deleteDialogListener);
        }
    }
}
