/*
 * Layout params for banner children. They add an optional fixed pixel width and height, a stretch
 * flag and an x/y offset on top of the standard width and height. Sizes and stretch are read from
 * XML only when built from an AttributeSet. The other two constructors leave both sizes at the -1
 * sentinel and stretch false, so hasWidth and hasHeight report false.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.netease.xone.resources.StyleAttrs;

public class BannerLayoutParams extends ViewGroup.LayoutParams {

	/**
	 * Sentinel for a size that was not given; hasWidth and hasHeight compare against it.
	 */
	private static int UNSET = -1;

	int widthSize = UNSET;

	int heightSize = UNSET;

	boolean stretch = false;

	/**
	 * Offsets default to 0 and change only through setOffset.
	 */
	int offsetX;

	int offsetY;

	public BannerLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);

		readStyleAttributes(context, attrs);
	}

	public BannerLayoutParams(int width, int height) {
		super(width, height);
	}

	public BannerLayoutParams(ViewGroup.LayoutParams source) {
		super(source);
	}

	/**
	 * Reads style index 1 as width, 2 as height and 0 as stretch, keeping the defaults for missing
	 * attributes. The array is recycled in finally, so it is released even if a read throws.
	 */
	private void readStyleAttributes(Context context, AttributeSet attrs) {
		TypedArray attrResArray = context.obtainStyledAttributes(attrs,
				StyleAttrs.LAYOUT_PARAMS);
		try {
			widthSize = attrResArray.getDimensionPixelSize(
					1, UNSET);
			heightSize = attrResArray.getDimensionPixelSize(
					2, UNSET);
			stretch = attrResArray.getBoolean(0,
					false);
		} finally {
			attrResArray.recycle();
		}

	}

	public void setOffset(int offsetX, int offsetY) {
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	public boolean hasWidth() {
		return widthSize != UNSET;
	}

	public boolean hasHeight() {
		return heightSize != UNSET;
	}
}
