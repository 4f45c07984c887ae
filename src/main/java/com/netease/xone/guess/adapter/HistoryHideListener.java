/*
 * Completes hiding a row's bet history. When the collapse animation ends, it removes the content
 * layout, unselects the guide icon and shows the given title text.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.view.animation.Animation;

class HistoryHideListener implements Animation.AnimationListener {

	/**
	 * Title text shown once the history is hidden.
	 */
	final String historyTitle;
	final BetItemView owner;
	
	HistoryHideListener(BetItemView owner, String title) {
		this.owner = owner;
		this.historyTitle = title;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.historyContentLayout.setVisibility(View.GONE);
		owner.historyGuideIcon.setSelected(false);
		owner.historyTitle.setText(historyTitle);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

}
