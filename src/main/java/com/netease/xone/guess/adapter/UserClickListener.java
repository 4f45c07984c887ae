/*
 * Click handler for a ranking row: it opens the profile screen of the clicked user, using the
 * adapter's context to launch it.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

import com.netease.xone.activity.ActivityProfile;

import protocol.meta.User;

class UserClickListener implements View.OnClickListener {

	final RankAdapter adapter;
	final User user;
	
	UserClickListener(RankAdapter rankAdapter, User user) {
		this.adapter = rankAdapter;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		ActivityProfile.launch(adapter.context, user.userId);		
	}

}
