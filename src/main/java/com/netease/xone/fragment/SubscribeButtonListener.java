/*
 * Switches the owner fragment between its expandable tool list and its local tool list. It flips
 * editMode, restyles the subscribe button for the new mode and sets whether the button is enabled.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * 订阅按钮点击：切换工具列表的编辑状态。
 */
class SubscribeButtonListener implements View.OnClickListener {
    final ToolsListFragment owner;

    SubscribeButtonListener(ToolsListFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View arg0) {
        if (!owner.editMode) {
            // Entering edit mode needs at least one updated tool; otherwise the tap does nothing.
            if (owner.updatedTools.size() == 0) {
                return;
            }

            owner.expandableToolList.setVisibility(View.GONE);
            owner.localToolList.setVisibility(View.VISIBLE);
        } else {
            owner.expandableToolList.setVisibility(View.VISIBLE);
            owner.localToolList.setVisibility(View.GONE);
        }

        owner.editMode = !owner.editMode;
        // This runs after the flip, so the button's look matches the new mode.
        owner.updateSubscribeButton(owner.editMode);

        // The button is disabled only when there are no updated tools and edit mode was just left;
        // every other outcome enables it.
        if (owner.updatedTools.size() == 0 && !owner.editMode) {
            if (owner.subscribeButton != null) {
                owner.subscribeButton.setEnabled(false);
            }
        } else {
            if (owner.subscribeButton != null) {
                owner.subscribeButton.setEnabled(true);
            }
        }
    }

}
