/*
 * Supplies the dot count and the two dot drawables that AbsIndicator asks for through the
 * overridden getters. Both drawables come from the ResourceManager singleton when the fields are
 * initialized, and the constructor sets each one's bounds to its intrinsic size. The count stays 0
 * until setCount is called, and release drops both drawables.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

public class X2HomeBannerIndicator extends AbsIndicator {
	/** 小圆点个数 */
	private int count;
	/** 非活动小圆点 */
	private Drawable normalDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.main_dot);
	/** 活动小圆点 */
	private Drawable activeDrawable = ResourceManager.getInstance((Context) null).getDrawable(R.drawable.main_dot_active);
	
	public X2HomeBannerIndicator(Context context) {
		this(context, null);
	}
	
	public X2HomeBannerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		normalDrawable.setBounds(0, 0, normalDrawable.getIntrinsicWidth(), normalDrawable.getIntrinsicHeight());
		activeDrawable.setBounds(0, 0, activeDrawable.getIntrinsicWidth(), activeDrawable.getIntrinsicHeight());
	}
	
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Drawable getNormalDrawable() {
		return normalDrawable;
	}

	@Override
	public Drawable getActiveDrawable() {
		return activeDrawable;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void release() {
		// After release, both drawable getters return null.
		normalDrawable = null;
		activeDrawable = null;
	}

}
