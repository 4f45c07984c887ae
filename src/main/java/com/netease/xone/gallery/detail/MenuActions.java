/*
 * Menu item ids 0 to 3, passed to MenuDialog.addItem by the row click listeners.
 */
package com.netease.xone.gallery.detail;

public interface MenuActions {
    public static final int MENU_FOURTH = 3;
    public static final int MENU_THIRD = 2;
    public static final int MENU_SECOND = 1;
    public static final int MENU_FIRST = 0;
}
