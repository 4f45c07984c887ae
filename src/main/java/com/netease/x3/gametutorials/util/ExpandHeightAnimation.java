/*
 * Animates a view's layout-params height from its value at construction to expectHeight, with a
 * decelerating curve.
 */
package com.netease.x3.gametutorials.util;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class ExpandHeightAnimation extends Animation {
    private View target;
    private int duration;
    private int startHeight;
    private int heightDelta;

    public ExpandHeightAnimation(View target, int duration, int expectHeight) {
        this.target = target;
        this.duration = duration;
        // The start height is read when the animation is created, so it must reflect the current
        // layout params at that time.
        this.startHeight = target.getLayoutParams().height;
        this.heightDelta = expectHeight - startHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        ViewGroup.LayoutParams lp = this.target.getLayoutParams();
        // The height is only written while it has not yet reached the target in the direction of
        // travel; a zero delta never changes the view.
        if ((heightDelta > 0 && lp.height < startHeight + heightDelta)
                || (heightDelta < 0 && lp.height > startHeight + heightDelta)) {
            // For example, start 100 and expectHeight 300 at interpolated time 0.5 give height
            // 200, and requestLayout applies it.
            lp.height = (int) (startHeight + heightDelta * interpolatedTime);
            this.target.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Duration and interpolator are set here on initialize, overriding any values set before
        // the animation starts.
        setDuration(this.duration);
        setInterpolator(new DecelerateInterpolator());
    }

}
