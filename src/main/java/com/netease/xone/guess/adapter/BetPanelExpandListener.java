/*
 * Finishes opening a row's bet panel. At animation start it hides the history and bottom bar and
 * refills the input with the minimum points. At the end it marks the panel visible.
 */
package com.netease.xone.guess.adapter;

import android.view.View;
import android.view.animation.Animation;

class BetPanelExpandListener implements Animation.AnimationListener {

	final BetItemView owner;

	BetPanelExpandListener(BetItemView controller) {
		this.owner = controller;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.betsToolBarExpand.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.historyView.setVisibility(View.GONE);
		owner.bottomLayout.setVisibility(View.GONE);
		owner.betNumberInput.setText(owner.betController.getMinPoints() + "");
	}

}
