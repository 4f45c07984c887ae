/*
 * Passes both select and reselect events of the bottom tab bar to handleMenuAction, then clears
 * the bottom bar's selection. The tabs therefore work as action buttons and never stay
 * highlighted.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

class ResetSelectionListener implements TabListener {
    final InfoDetailFragment fragment;
    
    ResetSelectionListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onTabSelected(View view, int index) {
        fragment.handleMenuAction(view, index);
        fragment.mBottomTab.setSelected(false);
    }

    @Override
    public void onTabReselected(View view, int index) {
        fragment.handleMenuAction(view, index);
        fragment.mBottomTab.setSelected(false);
    }
}
