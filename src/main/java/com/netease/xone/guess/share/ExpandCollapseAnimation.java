/*
 * Opens or shuts a view inside a LinearLayout by sliding its bottom margin between minus its
 * height and zero, so the views below it move along. The constructor reads the height, sets the
 * starting margin and makes the view visible. applyTransformation then moves the margin on each
 * frame and requests layout. The view's layout params must be LinearLayout.LayoutParams, or the
 * cast in the constructor fails.
 */
package com.netease.xone.guess.share;

import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * An animation that expands or collapses a view by manipulating the bottom margin.
 *
 * @param view the view to animate
 * @param type the animation type, ExpandCollapseAnimation.EXPAND
 *                 or ExpandCollapseAnimation.COLLAPSE
 */
public class ExpandCollapseAnimation extends Animation 
{
	public static final int EXPAND = 0;
	public static final int COLLAPSE = 1;
		
	private View view;
	private int mode;
	private int contentHeight;
	private LinearLayout.LayoutParams layoutParams;

	public ExpandCollapseAnimation(View view, int mode) 
	{
		this.view = view;
		this.contentHeight = this.view.getMeasuredHeight();
		if( contentHeight == 0 ) {
			// 尚未测量过，先测量以取得高度
			this.view.measure(1, 1);
			this.contentHeight = this.view.getMeasuredHeight();
		}
		
		this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
		this.mode = mode;
		
		if ( this.mode == EXPAND) 
		{
			// Expanding starts fully hidden behind its own negative margin, while collapsing
			// starts fully shown.
			layoutParams.bottomMargin = -contentHeight;
		}
		else 
		{
			layoutParams.bottomMargin = 0;
		}
		view.setVisibility(View.VISIBLE);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) 
	{
		super.applyTransformation(interpolatedTime, t);

		if (interpolatedTime < 1.0f) 
		{
			if (mode == EXPAND) 
			{
				// With contentHeight 200 at time 0.25, this gives -200 + 50 = -150, heading toward
				// 0.
				layoutParams.bottomMargin = -contentHeight + (int) (contentHeight * interpolatedTime);
			}
			else 
			{
				// Collapsing runs the other way: with contentHeight 200 at time 0.25 the margin is
				// -50, heading toward -200.
				layoutParams.bottomMargin = -(int) (contentHeight * interpolatedTime);
			}
			Log.d("ExpandCollapseAnimation", "anim height " + layoutParams.bottomMargin);
			view.requestLayout();
		}
		else 
		{
			Log.d("ExpandCollapseAnimation", "anim height " + layoutParams.bottomMargin);
			if (mode == EXPAND) 
			{
				// The last frame sets the exact end margin, because the int casts on earlier
				// frames can stop short of it.
				layoutParams.bottomMargin = 0;
				view.requestLayout();
			}
			else 
			{
				layoutParams.bottomMargin = -contentHeight;
				// After collapsing, the view is also set GONE.
				view.setVisibility(View.GONE);
				view.requestLayout();
			}
		}
	}
}
