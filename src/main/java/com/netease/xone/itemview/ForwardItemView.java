/*
 * Binds one forward row: the avatar and nickname from the forward's user, a relative time, and the
 * digest as rich text. Link clicks in the rich text come back to this RichTextClickHandler. The
 * avatar wrapper gets a click listener built from this holder, the forward and the context. Unlike
 * the comment row, bind first resets the avatar and name, so a forward with no user does not keep
 * the previous row's user.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.netease.xone.view.ProfileView;
import com.netease.xone.widget.richtext.DiscussTextView;
import com.netease.xone.xym.R;

import protocol.meta.InfoForward;

public class ForwardItemView extends RichTextClickHandler {
    public int position;

    private ProfileView mAvatarView;
    private TextView mNameView;
    private TextView mTimeView;
    private DiscussTextView mContentView;
    private View mRootView;

    public ForwardItemView(View root) {
        mRootView = root;
        mAvatarView = (ProfileView) root.findViewById(R.id.image);
        mNameView = (TextView) root.findViewById(R.id.name);
        mTimeView = (TextView) root.findViewById(R.id.time);
        mContentView = (DiscussTextView) root.findViewById(R.id.content);
        // Registers this object as the rich-text click handler once; every later bind reuses it.
        mContentView.setClickHandler(this);
    }

    /**
     * forward must be non-null, because getUser is called on it without a check.
     */
    public void bind(final Context context, final InfoForward forward) {
        // The reset runs before the user check, so the values below replace it only when a user is
        // present.
        mAvatarView.setUserAvatar(1, null);
        mNameView.setText(null);
        if (forward.getUser() != null) {
            mAvatarView.setUserAvatar(forward.getUser().getUserAttr(),
                    forward.getUser().getAvatar());
            mNameView.setText(forward.getUser().getNickname());
        }
        mTimeView.setText(TimeFormatter.describeTime(context,
                forward.getTime()));
        mContentView.setRichText((CharSequence) forward.getDigest());
        // The wrapper is looked up on every bind. A layout without image_wrapper gets no avatar
        // click.
        View wrapper = mRootView.findViewById(R.id.image_wrapper);
        if (wrapper != null) {
            wrapper.setOnClickListener(new ForwardAvatarClickListener(
                    this, forward, context));
        }
    }
}
