/*
 * Called once per chosen row, after the dialog has been dismissed.
 */
package com.netease.xone.widget;

/**
 * Told which row of a MenuDialog was chosen (0 = the first added).
 */
public interface MenuDialogListener {
    void onItemClick(MenuDialog dialog, int position);
}
