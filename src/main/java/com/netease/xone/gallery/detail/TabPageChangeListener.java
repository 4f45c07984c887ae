/*
 * Switches the detail page's list when a tab is chosen. It keeps the floating and header tab bars
 * showing the same tab, and sets the loading view's state from the total count and the rows
 * loaded.
 */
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
        NTLog.d(InfoDetailFragment.TAG4, LogUtil.getMethodName() + " index=" + index);
        // The fragment stores the index plus one, and PullRefreshListener subtracts one again to
        // find the adapter.
        fragment.mCurrentIndex = index + 1;
        fragment.mListAdaterManager.selectAdapter(index);

        // keep the floating tab bar and the header tab bar in sync
        if (view == fragment.mFloatTab) {
            fragment.mHeaderTab.selectTab(index);
        } else if (view == fragment.mHeaderTab) {
            fragment.mFloatTab.selectTab(index);
        }
        int count = fragment.getCountByType(fragment.mCurrentIndex);
        // Example: if the count is 5 with 0 rows loaded, loading starts. A count of 0 shows no
        // content. With 5 against 3 rows, more can load. With 3 against 3 rows, the list completes
        // without more.
        int currentCount = fragment.mListAdaterManager.getAdapter(index).getCount();
        if (count > 0 && currentCount <= 0) {
            fragment.mLoadingListView.startLoading();
        } else if (count == 0){
            fragment.mLoadingListView.showNoContent();
        } else if (count > currentCount){
            fragment.mLoadingListView.onLoadingComplete(true);
        } else {
            fragment.mLoadingListView.onLoadingComplete(false);
        }
    }

    @Override
    public void onTabReselected(View view, int index) {
    }
}
