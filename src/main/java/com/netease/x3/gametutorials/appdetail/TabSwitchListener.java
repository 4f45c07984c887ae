/*
 * Syncs InfoDetailFragment's floating and header tab strips. When either strip reports a
 * selection, it switches the list adapter and selects the same index on the other strip. It then
 * decides whether the list starts loading or is told that loading is complete.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.xone.widget.tabview.TabListener;

import app.util.LogUtil;

class TabSwitchListener implements TabListener {
    final InfoDetailFragment fragment;

    TabSwitchListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(View view, int index) {
        NTLog.d(InfoDetailFragment.TAG, LogUtil.getMethodName() + " index=" + index);

        // The fragment numbers tabs from 1, but adapters and tab views number them from 0; for
        // example, index 0 gives currentTab 1.
        fragment.currentTab = index+1;
        fragment.tabAdapter.selectAdapter(index);
        if(view==fragment.floatTabs){
        	fragment.headerTabs.selectTab(index);
        }else if(view==fragment.headerTabs){
        	fragment.floatTabs.selectTab(index);
        }

        int tabCount = fragment.getCountForTab(fragment.currentTab);
        int tabAdapterCount = fragment.tabAdapter.getAdapter(index).getCount();

        // When the tab reports items but none are loaded yet, loading starts. Otherwise
        // onLoadingComplete gets whether more remain, e.g. 30 reported with 20 loaded passes true, and 20 with 20 passes
        // false.
        if ((tabCount > 0) && (tabAdapterCount <= 0))
        {
            fragment.listView.startLoading();
        }
        else
        {
	        // A tab that reports zero items triggers neither loading nor a completion call.
	        if((tabCount != 0)){
	            if(tabCount > tabAdapterCount)
	            	fragment.listView.onLoadingComplete(true);
	            else
	            	fragment.listView.onLoadingComplete(false);
	        }
        }
    }

	@Override
	public void onTabReselected(View view, int index) {

	}
}
