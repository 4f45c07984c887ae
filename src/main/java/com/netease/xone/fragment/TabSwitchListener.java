/*
 * One listener is shared by both tab bars. A selection records the 1-based current tab, switches
 * the adapter, moves the other bar to the same index, and then picks a loading, empty or complete
 * state. That choice compares the total count for the tab type with the rows already loaded.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

/**
 * The comments / forwards / praises tabs of InfoDetailFragment (the bar in the list header and the
 * floating one): shows the chosen list, keeps both bars on the same tab and sets the list's state.
 */
class TabSwitchListener implements TabListener {
    final InfoDetailFragment fragment;

    TabSwitchListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(View view, int index) {
        // Bar and adapter indices are 0-based while currentTab is 1-based; for example, index 0
        // gives type 1 for getCountForType.
        fragment.currentTab = index + 1;
        fragment.switcher.selectAdapter(index);
        if (view == fragment.floatTabs) {
            // Only the bar that was not tapped is updated; the tapped one already shows the new
            // tab.
            fragment.headerTabs.selectTab(index);
        } else {
            fragment.floatTabs.selectTab(index);
        }
        int count = fragment.getCountForType(fragment.currentTab);
        int loaded = fragment.switcher.getAdapter(index).getCount();
        // Example: count 30 with 0 loaded starts loading, count 30 with 20 loaded completes with
        // more to come, count 30 with 30 loaded completes with none, and count 0 shows the empty
        // view.
        if (count > 0 && loaded <= 0) {
            fragment.listView.startLoading();
        } else if (count == 0) {
            fragment.listView.showNoContent();
        } else {
            fragment.listView.onLoadingComplete(count > loaded);
        }
    }

    @Override
    public void onTabReselected(View view, int index) {
    }
}
