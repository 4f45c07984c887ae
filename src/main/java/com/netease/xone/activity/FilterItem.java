/*
 * Immutable holder for one filter choice: an icon resource id, a label, and the ImageFilter to
 * run.
 */
package com.netease.xone.activity;

import android.content.Context;

import neteasefilters.filters.ImageFilter;

/**
 * One button of ActivityImageProcess: its icon, its label and the filter it applies.
 */
class FilterItem {
    final int iconRes;
    final String label;
    final ImageFilter filter;

    FilterItem(Context context, int iconRes, String label, ImageFilter filter) {
        this.iconRes = iconRes;
        this.label = label;
        this.filter = filter;
    }
}
