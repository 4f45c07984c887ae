/*
 * Binds one comment row: the avatar and nickname from the comment's user, a relative time, and the
 * digest as rich text. Link clicks in the rich text come back to this object, which extends
 * RichTextClickHandler. The avatar wrapper gets a click listener built from this holder, the
 * comment and the context. A null comment leaves the row unchanged, and a comment with no user
 * keeps the previous avatar and name.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import protocol.meta.InfoComment;

public class CommentItemView extends RichTextClickHandler {
    public int position;

    private ProfileView mAvatarView;
    private TextView mNameView;
    private TextView mTimeView;
    private DiscussTextView mContentView;
    private View mRootView;

    public CommentItemView(View root) {
        mRootView = root;
        mAvatarView = (ProfileView) root.findViewById(R.id.image);
        mNameView = (TextView) root.findViewById(R.id.name);
        mTimeView = (TextView) root.findViewById(R.id.time);
        mContentView = (DiscussTextView) root.findViewById(R.id.content);
        // Registers this object as the rich-text click handler once; every later bind reuses it.
        mContentView.setClickHandler(this);
    }

    public void bind(final Context context, final InfoComment comment) {
        if (comment != null) {
            if (comment.getUser() != null) {
                mAvatarView.setUserAvatar(comment.getUser().getUserAttr(),
                        comment.getUser().getAvatar());
                mNameView.setText(comment.getUser().getNickname());
            }
            // The relative text is produced by TimeFormatter.describeTime from the comment's
            // timestamp.
            mTimeView.setText(TimeFormatter.describeTime(context,
                    comment.getTime()));
            mContentView.setRichText((CharSequence) comment.getDigest());
            // The wrapper is looked up on every bind rather than in the constructor. A layout
            // without image_wrapper simply gets no avatar click.
            View wrapper = mRootView.findViewById(R.id.image_wrapper);
            if (wrapper != null) {
                wrapper.setOnClickListener(new CommentAvatarClickListener(
                        this, comment, context));
            }
        }
    }
}
