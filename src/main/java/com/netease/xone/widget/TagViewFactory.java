/*
 * Contract for turning each tag value into its own view.
 */
package com.netease.xone.widget;

import android.view.View;

/**
 * Makes the view of one tag of a HorizontalScrollTag; null leaves the tag out.
 */
public interface TagViewFactory<T> {
	View createView(T tag);
}
