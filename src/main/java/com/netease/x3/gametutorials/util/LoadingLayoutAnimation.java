/*
 * Slides a pull-to-refresh loading layout up until it is hidden, by moving its top margin from its
 * starting value to minus its height over the duration.
 */
package com.netease.x3.gametutorials.util;

import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.internal.LoadingLayout;

public class LoadingLayoutAnimation extends Animation {
    private LoadingLayout layout;

    private int duration;

    private int startMargin;

    private int hideDistance;

    public LoadingLayoutAnimation(LoadingLayout layout, int duration) {
        this.layout = layout;
        this.duration = duration;

        // The layout's params must be FrameLayout.LayoutParams, or this cast throws.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
        this.startMargin = params.topMargin;

        int headerHeight = this.layout.getHeight();
        // Start margin plus height is how far the top edge must move for the bottom edge to reach
        // the parent's top; before measurement getHeight is 0 and only the margin is removed.
        this.hideDistance = params.topMargin + headerHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float factor = interpolatedTime;
        Interpolator in = getInterpolator();
        
        if (null != in) {
            // With the linear interpolator set in initialize, this returns the same value.
            factor = in.getInterpolation(interpolatedTime);
        }
        
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.layout.getLayoutParams();
        // For example, margin 20 and height 80 give hideDistance 100, so factor 0.5 yields -30 and
        // factor 1 yields -80.
        params.topMargin = (int) (this.startMargin - this.hideDistance * factor);
        this.layout.requestLayout();
    }

    @Override
    public void initialize(int w, int h, int parentWidth, int parentHeight) {
        super.initialize(w, h, parentWidth, parentHeight);
        // The duration given at construction is applied on initialize, together with a linear
        // curve.
        setDuration(this.duration);
        setInterpolator(new LinearInterpolator());
    }

}
