/*
 * Animation listener that hides the owning tools list fragment's notification layout when an
 * animation ends; start and repeat events do nothing.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener
{
    ToolsListFragment owner;

    HideOnAnimationEndListener(ToolsListFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animation animaton)
    {
        // GONE rather than INVISIBLE, so the layout also stops taking space.
        owner.notificationLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation)
    {
    }

    @Override
    public void onAnimationStart(Animation animation)
    {
    }
}
