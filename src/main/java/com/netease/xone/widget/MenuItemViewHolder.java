/*
 * Holds the icon and text views of one row.
 */
package com.netease.xone.widget;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one MenuItemAdapter row.
 */
class MenuItemViewHolder {
    ImageView icon;
    TextView text;
}
