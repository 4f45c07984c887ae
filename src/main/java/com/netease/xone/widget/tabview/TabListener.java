/*
 * Callback contract for tab clicks; only onTabSelected and onTabReselected must be implemented,
 * since canSelectTab defaults to allowing every tab.
 */
package com.netease.xone.widget.tabview;

import android.view.View;

/**
 * Listener of a tab bar (AbsSwitchTabView): asked before a click selects a tab, told after.
 */
public interface TabListener {
    /**
     * @return false keeps the current tab
     */
    default boolean canSelectTab(View tab, int index) {
        return true;
    }

    void onTabSelected(View tab, int index);

    void onTabReselected(View tab, int index);
}
