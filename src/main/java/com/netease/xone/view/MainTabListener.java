/*
 * Tab callbacks for MainContainerView. canSelectTab checks the index against the pager adapter and
 * switches pages, and onTabSelected forwards the index to the main fragment.
 */
package com.netease.xone.view;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.tabview.TabListener;

import app.util.LogUtil;

class MainTabListener implements TabListener {
    final MainContainerView owner;

    MainTabListener(MainContainerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean canSelectTab(View v, int index) {
        NTLog.d(owner.TAG, LogUtil.getMethodName() + " index=" + index);
        if (owner.pager != null && owner.pager.getAdapter() != null) {
            int tabCount = owner.pager.getAdapter().getCount();
            if (index < 0 || index >= tabCount)
                return false;
            // Selecting tab index 4 also requires ensureLoggedIn to return true.
            if (index == 4) {
                if (!XoneApp.getInstance().ensureLoggedIn(owner.getContext()))
                    return false;
            }

            // Jumps without smooth scrolling. With no pager or adapter, selection is allowed but
            // no page changes.
            owner.pager.setCurrentItem(index, false);
        }
        
        return true;
    }

    @Override
    public void onTabSelected(View v, int index) {
        if (owner.mainFragment != null)
            owner.mainFragment.onTabAdded(index);
    }

    @Override
    public void onTabReselected(View v, int index) {
    }

}
