/*
 * TabViewLayout calls allowSwitch before a click switches tabs and onTabChanged when the selected
 * tab is clicked again.
 */
package com.netease.xone.guess.components.tabview;

import android.view.View;

public interface TabSelectListener {

    boolean allowSwitch(View view, int i);

    void onTabChanged(View view, int i);
}
