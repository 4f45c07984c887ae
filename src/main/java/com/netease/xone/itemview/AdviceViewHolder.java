/*
 * Fills one advice row from a UserAdvice: the user's avatar and a click listener on it, then a
 * single text made of the nickname and the advice content with the nickname part colored, then a
 * relative time. The constructor looks up the three views and reads the theme color once, and each
 * bind reuses them. A null advice leaves the row as it was.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.util.TimeFormatter;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.view.ProfileView;
import com.netease.xone.xym.R;

import protocol.meta.UserAdvice;

public class AdviceViewHolder {

    private int mThemeColor;

    public AdviceViewHolder(View root) {
	mAdviceInfo = (TextView) root.findViewById(R.id.advice_info);
	mTimeView = (TextView) root.findViewById(R.id.advice_time);
	mAvatarView = (ProfileView) root.findViewById(R.id.user_avatar);

	// Read once here. Every bind reuses this color for the nickname span instead of asking the
	// ResourceManager again.
	mThemeColor = ResourceManager.getInstance(null).getColor(R.color.source_theme_name);

    }

    public void bind(final Context context, UserAdvice vo) {
	if (vo != null) {
	    if (vo.user != null)
		mAvatarView.setUserAvatar(vo.user.userAttr, vo.user.avatar);

	    String userId = null;
	    if (vo.user != null)
		userId = vo.user.userId;

	    // The listener is set even when there is no user, so a click then carries a null userId.
	    mAvatarView.setOnClickListener(new AdviceAvatarClickListener(this, userId, context));

	    // The trailing space added below keeps the nickname and content apart. It also counts
	    // toward the span length, so for the nickname "Ann" the colored span covers positions 0 to
	    // 4.
	    String fromUserName = "";
	    if (vo.user != null)
		fromUserName = vo.user.nickname + " ";

	    String source = fromUserName + vo.content;

	    // The SPANNABLE buffer type makes getText return a Spannable, which the cast on the next
	    // line depends on.
	    mAdviceInfo.setText(source, TextView.BufferType.SPANNABLE);
	    Spannable sp = (Spannable) mAdviceInfo.getText();

	    int spanLen = fromUserName.length();
	    // With no user the prefix is empty and no span is added, so the whole text keeps the
	    // default color.
	    if (spanLen > 0)
		sp.setSpan(new ForegroundColorSpan(mThemeColor), 0,
			spanLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	    mTimeView.setText(TimeFormatter.describeTime(context, vo.createTime));
	}
    }

    private TextView mAdviceInfo;

    private TextView mTimeView;

    private ProfileView mAvatarView;
}
