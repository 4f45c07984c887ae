/*
 * Shows the floating tab bar when the pull list's header scrolls away and hides it when the header
 * returns. The floating bar appears only once the detail has loaded.
 */
package com.netease.xone.gallery.detail;

import android.view.View;

import com.handmark.pulltorefresh.library.OnHeaderListener;

class PullHeaderListener implements OnHeaderListener {
    final InfoDetailFragment fragment;
    
    PullHeaderListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void onHeaderHidden() {
        if (fragment.mInfoDetail != null && fragment.mFloatTab != null) {
            fragment.mFloatTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHeaderShown() {
        if (fragment.mFloatTab != null) {
            fragment.mFloatTab.setVisibility(View.GONE);
        }
    }
}
