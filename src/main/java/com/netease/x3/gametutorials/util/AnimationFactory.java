/*
 * Static factories for the two custom animations. Each animation reads its start values from the
 * view when it is created, so create it just before starting it.
 */
package com.netease.x3.gametutorials.util;

import android.view.View;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class AnimationFactory {
    public static LoadingLayoutAnimation createLoadingAnimation(LoadingLayout layout, int duration) {
        LoadingLayoutAnimation animation = new LoadingLayoutAnimation(layout, duration);
        return animation;
    }
    
    public static ExpandHeightAnimation createHeightAnimation(View target, int duration,
            int expectHeight) {
        ExpandHeightAnimation animation = new ExpandHeightAnimation(target, duration, expectHeight);
        return animation;
    }
}
