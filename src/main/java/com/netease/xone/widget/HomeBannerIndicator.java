/*
 * Supplies AbsIndicator with a count plus a normal and an active drawable, both taken from the
 * theme's ResourceManager as the fields are set up. The constructor sets each drawable's bounds to
 * its intrinsic size. getCount returns what setCount last stored. release clears both drawables,
 * after which the getters return null.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

public class HomeBannerIndicator extends AbsIndicator {
	/**
	 * Written by setCount and returned as is by getCount.
	 */
	private int currentIndex;
	private Drawable normalDrawable = ResourceManager.getInstance(null)
			.getDrawable(R.drawable.news_banner_control);
	private Drawable selectedDrawable = ResourceManager.getInstance(null)
			.getDrawable(R.drawable.news_banner_control_active);

	public HomeBannerIndicator(Context context) {
		this(context, null);
	}

	public HomeBannerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Bounds start empty and a Drawable draws only inside them, so both get their intrinsic
		// size here.
		normalDrawable.setBounds(0, 0, normalDrawable.getIntrinsicWidth(),
				normalDrawable.getIntrinsicHeight());
		selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(),
				selectedDrawable.getIntrinsicHeight());
	}

	@Override
	public int getCount() {
		return currentIndex;
	}

	@Override
	public Drawable getNormalDrawable() {
		return normalDrawable;
	}

	@Override
	public Drawable getActiveDrawable() {
		return selectedDrawable;
	}

	public void setCount(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	/**
	 * After this call both drawable getters return null.
	 */
	public void release()	{
		normalDrawable = null;
		selectedDrawable = null;
	}
}
