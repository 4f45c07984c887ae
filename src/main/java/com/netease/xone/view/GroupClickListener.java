/*
 * Returning true from onGroupClick marks every group click as handled, so ExpandableListView never
 * toggles a group.
 */
package com.netease.xone.view;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * Consumes every group click, so the tool groups never collapse.
 */
class GroupClickListener implements ExpandableListView.OnGroupClickListener {
    final ToolsListFragment fragment;

    GroupClickListener(ToolsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
