/*
 * Listens to the fragment's notice animation. Only the end event acts: it sets notificationLayout
 * to GONE, so the faded notice also gives up its layout space. The start and repeat callbacks are
 * empty.
 */
package com.netease.xone.view;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the outdated-tool notice once its fade-out ends.
 */
class NoticeFadeOutListener implements Animation.AnimationListener {
    final ToolsListFragment fragment;

    NoticeFadeOutListener(ToolsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.notificationLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
