/*
 * Click handler for a game row: it passes the row's game to the center adapter's selection
 * listener, but only when a listener is set.
 */
package com.netease.xone.guess.adapter;

import android.view.View;

import protocol.meta.GameVO;

class GameClickListener implements View.OnClickListener {

	final GameVO game;
	final GuessCenterAdapter adapter;

	GameClickListener(GuessCenterAdapter adapter, GameVO game) {
		this.adapter = adapter;
		this.game = game;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onGameSelected(game);
		}
	}

}
