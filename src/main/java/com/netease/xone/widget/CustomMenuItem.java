/*
 * An immutable pair that MenuDialog.addItem builds, with the text already resolved from its string
 * resource.
 */
package com.netease.xone.widget;

/**
 * One row of a MenuDialog: an optional icon (0 = none) and its text.
 */
class CustomMenuItem {
    final int iconResId;
    final String text;

    CustomMenuItem(int iconResId, String text) {
        this.iconResId = iconResId;
        this.text = text;
    }
}
