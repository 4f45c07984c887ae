/*
 * Completes showing a row's bet history. When the expand animation ends, it makes the content
 * layout visible, marks the guide icon as selected and sets the title text passed in.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.view.animation.Animation;

class HistoryShowListener implements Animation.AnimationListener {

	final String historyTitle;
	final BetItemView owner;
	
	HistoryShowListener(BetItemView owner, String title) {
		this.owner = owner;
		this.historyTitle = title;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.historyContentLayout.setVisibility(View.VISIBLE);
		owner.historyGuideIcon.setSelected(true);
		owner.historyTitle.setText(historyTitle);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

}
