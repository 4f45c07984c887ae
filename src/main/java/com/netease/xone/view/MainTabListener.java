package com.netease.xone.view;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.xone.app.XoneApp;
import com.netease.xone.widget.tabview.TabSelectListener;

import app.util.LogUtil;

/**
 * Routes tab clicks to the pager and tab selections to the main fragment.
 */
class MainTabListener implements TabSelectListener {
    final MainContainerView owner;

    MainTabListener(MainContainerView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTabClick(View v, int index) {
        NTLog.d(owner.TAG, LogUtil.getLogPrefix() + " index=" + index);
        if (owner.viewPager != null && owner.viewPager.getAdapter() != null) {
            int tabCount = owner.viewPager.getAdapter().getCount();
            // Out-of-range indexes are refused with false.
            if (index < 0 || index >= tabCount)
                return false;
            // Tab 4 needs a logged-in user; the click is refused if ensureLoggedIn returns false.
            if (index == 4) {
                if (!XoneApp.getInstance().ensureLoggedIn(owner.getContext()))
                    return false;
            }

            // Switches without the smooth-scroll animation.
            owner.viewPager.setCurrentItem(index, false);
        }
        
        // Also accepts the click when no pager or adapter is set.
        return true;
    }

    @Override
    public void onTabSelected(View v, int index) {
        if (owner.mainFragment != null)
            owner.mainFragment.onTabSelected(index);
    }

}
