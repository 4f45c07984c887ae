/*
 * Acts on the choice made in the menu that opens on an owned comment. Item 0 replies to the
 * comment. Item 1 asks for confirmation before the comment is deleted.
 */
package com.netease.xone.gallery.detail;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.widget.MenuDialog;
import com.netease.xone.widget.MenuDialogListener;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

class CommentMenuListener implements MenuDialogListener {
    final CommentClickListener parent;
    final InfoComment comment;
    
    CommentMenuListener(CommentClickListener parent, InfoComment comment) {
        this.parent=parent;
        this.comment=comment;
    }
    
    @Override
    public void onItemClick(MenuDialog dialog, int itemId) {
        switch (itemId) {
            case 0:
                parent.fragment.replyComment(comment);
                break;
            case 1:
                // The comment id is parked on the fragment because the confirm callback,
                // DeleteDialogListener, only receives the dialog type and reads the id back from
                // mShareContent.
                parent.fragment.mShareContent = comment.commentId;
                // dialog type 0: delete a comment
                AlertHelper.showDialog(parent.fragment.getActivity(), 0,
                        -1, R.string.detail_delete_comment_title,
                        -1, R.string.detail_delete_confrim,
                        R.string.detail_delete_cancel, parent.fragment.mShareDeleteListener);
                break;
        }
    }
}
