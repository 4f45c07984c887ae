/*
 * Acts on a tapped invite button according to the user's type code. The blog, nickname and
 * username codes open ActivityInviteBlog with a prefilled mention plus the adapter's invite title
 * and summary. The SMS code logs an analytics event and then opens a message addressed to the
 * user's username. Any other code does nothing.
 */
package com.netease.xone.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityInviteBlog;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;
import protocol.meta.UsernameVO;

class SmsInviteClickListener implements View.OnClickListener {
	final InviteFriendsAdapter adapter;
	final UsernameVO user;

	SmsInviteClickListener(InviteFriendsAdapter adapter, UsernameVO user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		switch (user.type) {
		case InviteFriendsAdapter.TYPE_BLOG:
			// Each mention text ends with a space; for TYPE_USERNAME, nickname Ann and username
			// ann01 give "Ann(ann01) ". inviteTitle and inviteSummary are null unless
			// setInviteText was called.
			ActivityInviteBlog.open(adapter.context, user.type, user.mAtName + " ", adapter.inviteTitle, adapter.inviteSummary);
			break;
		case InviteFriendsAdapter.TYPE_NICKNAME:
			ActivityInviteBlog.open(adapter.context, user.type, user.nickname + " ", adapter.inviteTitle, adapter.inviteSummary);
			break;
		case InviteFriendsAdapter.TYPE_USERNAME:
			ActivityInviteBlog.open(adapter.context, user.type, user.nickname + "(" + user.getUsername() + ") ", adapter.inviteTitle, adapter.inviteSummary);
			break;
		case InviteFriendsAdapter.TYPE_SMS:
			DATracker.getInstance().trackEvent(TrackEvents.trackingEvent40, 0,
							AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
							AppEnvironment.toTrackValue(user.getUsername()), AppEnvironment.toTrackValue(user.getNickname()), "短信");

			// An smsto: URI with ACTION_SENDTO targets messaging apps, and the sms_body extra
			// prefills the invite message; startActivity throws ActivityNotFoundException if no
			// app can handle it.
			Uri smsToUri = Uri.parse("smsto:" + user.getUsername());
			Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
			mIntent.putExtra("sms_body", adapter.context.getResources().getString(R.string.invite_msg));
			adapter.context.startActivity(mIntent);
			break;

		default:
			break;
		}
	}

}
