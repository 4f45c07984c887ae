/*
 * A single callback that takes only the index, so the listener looks the tag up itself.
 */
package com.netease.xone.widget;

/**
 * Hears a tap on a tag of a HorizontalScrollTag, by its index in the row.
 */
public interface OnTagClickListener {
	void onTagClick(int position);
}
