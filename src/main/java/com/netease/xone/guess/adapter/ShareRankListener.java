/*
 * Click handler for the share button on the user's own ranking row. When the adapter's context is
 * a GuessShareBaseActivity, it starts a RankShareTask with the user's name, rank and avatar and
 * the adapter's rank type. Otherwise it does nothing.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

import com.netease.xone.guess.GuessShareBaseActivity;
import com.netease.xone.guess.share.RankShareTask;

import protocol.meta.User;

class ShareRankListener implements View.OnClickListener {

	final RankAdapter adapter;
	final User user;
	final int rank;
	
	ShareRankListener(RankAdapter adapter, User user, int rank) {
		this.adapter = adapter;
		this.user = user;
		this.rank = rank;
	}

	@Override
	public void onClick(View v) {
		if (adapter.context instanceof GuessShareBaseActivity) {
			new RankShareTask(user.nickname, 
					rank, 
					user.avatar, 
					adapter.context, 
					adapter.rankType).execute();
		}
	}

}
