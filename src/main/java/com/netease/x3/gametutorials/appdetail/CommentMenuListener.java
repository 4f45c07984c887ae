/*
 * Acts on the choice made in the comment menu. Item 0 replies to the comment. Item 1 stores the
 * comment id in the fragment's source field and opens a delete confirmation with action 0, which
 * RequestDialogListener turns into a remove request.
 */
package com.netease.x3.gametutorials.appdetail;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

class CommentMenuListener implements MenuDialogListener {
    final CommentClickListener parent;
    final InfoComment comment;

    CommentMenuListener(CommentClickListener parent, InfoComment comment) {
        this.parent = parent;
        this.comment = comment;
    }

    @Override
    public void onItemClick(MenuDialog dialog, int which) {
        switch (which) {
            case 0:
                parent.fragment.replyToComment(comment);
                break;
            case 1:
                // source must be set before the dialog opens, because the confirm handler reads it
                // later.
                parent.fragment.source = comment.commentId;
                AlertHelper.showDialog(parent.fragment.getActivity(), 0, -1, R.string.detail_delete_comment_title, -1, R.string.detail_delete_confrim,R.string.detail_delete_cancel,parent.fragment
                                .deleteDialogListener);
                break;
        }
        return;
    }
}
