/*
 * The count is the grid's item count and position starts at 0, so position 0 in a grid of 3 gives
 * "1/3".
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.widget.AdapterView;

/**
 * Texts of the screens' navigation bars.
 */
class MessageUtils {

    /** The title of the picture pager opened from an image grid: the position among the grid's pictures, e.g. "2/5". */
    static String getNavigateTitle(Context context, AdapterView<?> parent, int position) {
        return (position + 1) + "/" + parent.getCount();
    }
}
