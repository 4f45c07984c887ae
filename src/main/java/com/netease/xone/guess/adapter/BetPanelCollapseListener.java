/*
 * Finishes closing a row's bet panel. When the collapse animation starts, it restores the bottom
 * bar and, if asked, the history block. When the animation ends, it hides the panel and clears the
 * three outcome selections.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.view.animation.Animation;

class BetPanelCollapseListener implements Animation.AnimationListener {

	/**
	 * Whether the history block is shown again once the panel starts closing.
	 */
	final boolean expandHistory;
	final BetItemView owner;
	
	BetPanelCollapseListener(BetItemView owner, boolean expandHistory) {
		this.owner = owner;
		this.expandHistory = expandHistory;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.betsToolBarExpand.setVisibility(View.GONE);
		owner.winASelect.setVisibility(View.GONE);
		owner.winBSelect.setVisibility(View.GONE);
		owner.tieSelect.setVisibility(View.GONE);
		
		owner.winAButton.setSelected(false);
		owner.winBButton.setSelected(false);
		owner.tieButton.setSelected(false);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (expandHistory) {
			owner.historyView.setVisibility(View.VISIBLE);
		}
		owner.bottomLayout.setVisibility(View.VISIBLE);		
	}

}
