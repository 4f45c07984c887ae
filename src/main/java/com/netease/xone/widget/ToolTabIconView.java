/*
 * An ImageView that adds no behaviour of its own: it has one constructor for use from code and one
 * for inflation from layout XML.
 */
package com.netease.xone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The icon of a tab of a tool's video sections (the tab's own picture, loaded from the server).
 */
public class ToolTabIconView extends ImageView {

	public ToolTabIconView(Context context) {
		super(context);
	}

	public ToolTabIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
