/*
 * Click handler for a bet row: it passes the row's guessing id and game name to the owning
 * adapter's bet listener, but only when a listener is set.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

class BetClickListener implements View.OnClickListener {


	final String guessingId;
	final String gameName;
	final MyGuessAdapter adapter;
	
	BetClickListener(MyGuessAdapter adapter, String betId, String gName) {
		this.adapter = adapter;
		this.guessingId = betId;
		this.gameName = gName;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onBetSelected(guessingId, gameName);
		}
	}

}
