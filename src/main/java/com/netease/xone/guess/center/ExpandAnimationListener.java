/*
 * Counterpart of the collapse listener: it hides the bottom layout as the animation starts, then
 * makes the bet panel VISIBLE, the state that expandBetPanel and collapseBetPanel test before
 * animating.
 */
package com.netease.xone.guess.center;

import android.view.View;
import android.view.animation.Animation;

class ExpandAnimationListener implements Animation.AnimationListener {
    final CenterContentHolder holder;

    ExpandAnimationListener(final CenterContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        holder.betsToolBarExpand.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        holder.bottomLayout.setVisibility(View.GONE);
    }
}
