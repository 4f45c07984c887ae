/*
 * Sends a follow or unfollow request for one user when the row's follow button is tapped. It then
 * shows a progress dialog, and cancelling that dialog cancels the request through
 * FollowCancelListener.
 */
package com.netease.xone.adapter;

import android.text.TextUtils;
import android.view.View;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.meta.UsernameVO;

class FollowClickListener implements View.OnClickListener {
	final InviteFriendsAdapter adapter;
	final UsernameVO user;

	FollowClickListener(InviteFriendsAdapter adapter, UsernameVO user) {
		this.adapter = adapter;
		this.user = user;

	}

	@Override
	public void onClick(View v) {
		// Nothing happens unless ensureLoggedIn accepts the adapter's context, and users with an
		// empty userId are skipped.
		if (XoneApp.getInstance().ensureLoggedIn(adapter.context)) {
			if (!TextUtils.isEmpty(user.userId)) {
				String info;
				int transCode;

				// follow 0 takes the add path, with the doing_add_follow message and
				// requestSingleValue; any other value takes the cancel path with
				// requestEchoString.
				if (user.follow == 0) {
					info = adapter.context.getString(R.string.doing_add_follow);
					transCode = NetworkService.getInstance().requestSingleValue(user.userId);
				} else {
					info = adapter.context.getString(R.string.doing_cancel_follow);
					transCode = NetworkService.getInstance().requestEchoString(user.userId);
				}

				// The request has already been sent at this point; the dialog appears only when
				// the context is an ActivityX1Base.
				if (adapter.context instanceof ActivityX1Base) {
					((ActivityX1Base) adapter.context).showDialog(adapter.context, info, new FollowCancelListener(this, transCode));
				}
			}
		}
	}

}
