package com.netease.xone.fragment;

import android.support.v4.app.Fragment;

import app.util.LogUtil;

import com.netease.log.NTLog;

public class FragmentFactory {
    private static String logTag = FragmentFactory.class.getSimpleName();
    
    /**
     * Maps pager positions 0..4 to tab fragments and returns null otherwise. Must stay in step
     * with the tab indexes handled in MainPageFragment.onTabAdded.
     */
    public static Fragment create(int index) {
        NTLog.d(logTag, LogUtil.getMethodName() + " position=" + index);
        Fragment fragment = null;
        switch(index) {
        case 0:
            fragment = new HomeFragment();
            break;
        case 1:
            fragment = new SubscribeFragment();
            break;
        case 2:
            fragment = new ToolsListFragment();
            break;
        case 3:
            fragment = SquareFragment.newInstance();
            break;
        case 4:
            fragment = new MyFragment();
            break;
        default:
            break;
        }
        return fragment;
    }
}
