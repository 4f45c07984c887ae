/*
 * Handles a tap on a comment row in the detail page's comment list. It looks up the comment behind
 * the row and decides whether the current user owns it. A comment counts as owned if the current
 * user wrote it or owns the info itself. Other users' comments open a reply straight away. Owned
 * comments open a menu whose choices CommentMenuListener handles.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import com.netease.xone.adapter.CommentCursorAdapter;
import com.netease.xone.itemview.CommentItemView;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.meta.InfoComment;

class CommentClickListener implements View.OnClickListener {
    final InfoDetailFragment fragment;
    
    CommentClickListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onClick(View v) {
        // The row's tag holds its item view, and its position indexes the comment cursor adapter,
        // which is adapter 0 in the manager.
        CommentItemView itemView = (CommentItemView) v.getTag();
        InfoComment comment = (InfoComment) ((CommentCursorAdapter) fragment.mListAdaterManager
                .getAdapter(0))
                .getItem(itemView.position);
        if (comment != null) {
            boolean isMine = comment.getUser() != null
                    && comment.getUser().getUserId().equals(
                            UserAccountManager.getInstance().getCurrentUserId());
            // Ownership of the info also counts, so the poster of the info gets the menu on every
            // comment under it.
            if (!isMine && fragment.mInfoDetail.getUser() != null
                    && fragment.mInfoDetail.getUser().getUserId() != null) {
                isMine = fragment.mInfoDetail.getUser().getUserId().equals(
                        UserAccountManager.getInstance().getCurrentUserId());
            }
            if (!isMine) {
                fragment.replyComment(comment);
            } else {
                // The menu listener keeps both this listener, for access to the fragment, and the
                // tapped comment.
                MenuDialog dialog = new MenuDialog(v.getContext(),
                        new CommentMenuListener(this, comment));
                if (isMine) {
                    dialog.setTitle(R.string.detail_list_menu_title);
                    dialog.addItem(MenuActions.MENU_FIRST, R.string.detail_list_menu_reply);
                    dialog.addItem(MenuActions.MENU_FIRST, R.string.detail_list_menu_del);
                    dialog.show();
                } else {
                    fragment.replyComment(comment);
                }
            }
        }
    }
}
