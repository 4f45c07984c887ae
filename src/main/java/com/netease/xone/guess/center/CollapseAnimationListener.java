/*
 * Runs the bet panel's collapse: when the animation starts it shows the bottom layout again, and
 * when it ends it hides the panel and clears all three outcome marks and button selections.
 */
package com.netease.xone.guess.center;

import android.view.View;
import android.view.animation.Animation;

class CollapseAnimationListener implements Animation.AnimationListener {
    final CenterContentHolder holder;

    CollapseAnimationListener(final CenterContentHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The panel is set to GONE only at the end, so it stays visible while it animates closed.
        holder.betsToolBarExpand.setVisibility(View.GONE);
        holder.winBSelect.setVisibility(View.GONE);
        holder.tieSelect.setVisibility(View.GONE);
        holder.winASelect.setVisibility(View.GONE);
        holder.winAButton.setSelected(false);
        holder.winBButton.setSelected(false);
        holder.tieButton.setSelected(false);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        holder.bottomLayout.setVisibility(View.VISIBLE);
    }
}
