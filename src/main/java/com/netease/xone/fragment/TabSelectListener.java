/*
 * Tab bar listener for SubscribeFragment. Selecting a tab moves the pager to the page with the
 * same index and, for the two list tabs, starts a new load of that list without clearing it first.
 * Reselecting does nothing.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

class TabSelectListener//
        implements
            TabListener {
    final SubscribeFragment outer;

    TabSelectListener(SubscribeFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onTabSelected(View tab, int tabId) {
        outer.pager.setCurrentItem(tabId);
        switch (tabId) {
            case 1:
                // The page field is read without a null check, so the pager must already have
                // instantiated that page.
                outer.firstListFragment.refreshList();
                break;
            case 2:
                outer.secondListFragment.refreshList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabReselected(View tab, int tabId) {

    }
}
