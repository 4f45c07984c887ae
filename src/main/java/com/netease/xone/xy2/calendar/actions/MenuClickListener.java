/*
 * Menu click handler that logs the call and toggles the panel of the fragment's activity, which
 * must be an ActivityX1Base. Returning false leaves the click unconsumed for further handling.
 */
package com.netease.xone.xy2.calendar.actions;

import com.actionbarsherlock.view.MenuItem;
import com.netease.log.NTLog;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.fragment.AudioFragment;

import app.util.LogUtil;

class MenuClickListener implements MenuItem.OnMenuItemClickListener {
    final CalendarFragment2 fragment;

    MenuClickListener(CalendarFragment2 fragment1) {
        fragment = fragment1;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        NTLog.d(AudioFragment.TAG, LogUtil.getMethodName());
        ((ActivityX1Base) fragment.getActivity()).togglePanel();
        return false;
    }

}
