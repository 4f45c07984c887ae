/*
 * Click listener on a user row that opens that user's profile, first logging a recommended-user
 * view event when the user's flag is non-zero.
 */
package com.netease.xone.itemview;

import android.content.Context;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityProfile;

import app.data.account.UserAccountManager;
import app.util.AppEnvironment;

import protocol.meta.User;

// 查看用户信息
class UserClickListener2 implements View.OnClickListener {

	final UserItemView item;
	final User user;
	final Context context;

	UserClickListener2(UserItemView item, User user, Context context) {
		this.item = item;
		this.user = user;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// The event carries the current user id, the viewed user id and the flag as a string, each
		// converted by toTrackValue.
		if (user.flag != 0){
			DATracker.getInstance().trackEvent(TrackEvents.viewRecommendedUserEvent, 0,
					AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), AppEnvironment.toTrackValue(user.userId),
					AppEnvironment.toTrackValue(String.valueOf(user.flag)));	
		}
		
		ActivityProfile.launch(context, user.userId);		
	}
}
