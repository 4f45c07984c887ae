/*
 * Consumes taps on group headers of the tools ExpandableListView, so groups keep their current
 * expanded state.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 拦截分组点击，分组不可折叠。
 */
class ToolsGroupClickListener implements
        ExpandableListView.OnGroupClickListener {
    final ToolsListFragment owner;

    ToolsGroupClickListener(ToolsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
            int groupPosition, long id) {
        // Returning true marks the click as handled, which skips the list's default expand and
        // collapse toggling for every group.
        return true;
    }
}
