package com.netease.xone.gallery.detail;

import android.view.View;

import com.handmark.pulltorefresh.library.g;

/**
 * Pull-header callbacks: a() shows the floating tab only once the detail has loaded; b() hides it
 * whenever it exists.
 */
class PullHeaderListener implements g {
    final InfoDetailFragment fragment;
    
    PullHeaderListener(InfoDetailFragment infoDetailFragment) {
        fragment=infoDetailFragment;
    }
    
    @Override
    public void a() {
        if (fragment.infoDetail != null && fragment.floatTab != null) {
            fragment.floatTab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void b() {
        if (fragment.floatTab != null) {
            fragment.floatTab.setVisibility(View.GONE);
        }
    }
}
