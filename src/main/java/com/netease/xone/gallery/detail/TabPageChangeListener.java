package com.netease.xone.gallery.detail;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.xone.widget.tabview.TabListener;

import app.util.LogUtil;

class TabPageChangeListener implements TabListener {
    final InfoDetailFragment fragment;
    
    TabPageChangeListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onTabSelected(View view, int index) {
        NTLog.d(InfoDetailFragment.TAG4, LogUtil.getTraceInfo() + " index=" + index);
        // currentIndex is kept one above the tab index. pageParams and getCountByType use this
        // offset; adapters take the raw index. Tab 0 gives currentIndex 1.
        fragment.currentIndex = index + 1;
        fragment.listAdapterManager.setCurrentAdapter(index);

        // keep the floating tab bar and the header tab bar in sync
        if (view == fragment.floatTab) {
            fragment.headerTab.setSelectedTab(index);
        } else if (view == fragment.headerTab) {
            fragment.floatTab.setSelectedTab(index);
        }
        // count is the total reported for the tab, currentCount the rows already loaded. The
        // branches cover: a total but nothing loaded, a zero total, more remaining than loaded,
        // and everything loaded.
        int count = InfoDetailFragment.getCountByType(fragment, fragment.currentIndex);
        int currentCount = fragment.listAdapterManager.getAdapter(index).getCount();
        if (count > 0 && currentCount <= 0) {
            fragment.listView.Q();
        } else if (count == 0){
            fragment.listView.S();
        } else if (count > currentCount){
            fragment.listView.k(true);
        } else {
            fragment.listView.k(false);
        }
    }

    @Override
    public void onTabReselected(View view, int index) {
    }
}
