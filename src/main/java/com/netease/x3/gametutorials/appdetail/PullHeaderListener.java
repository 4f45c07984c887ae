/*
 * Keeps only one tab strip of InfoDetailFragment visible. The floating tabs appear once the pull
 * header scrolls away, and only after the detail has loaded. They disappear when the header shows.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.handmark.pulltorefresh.library.OnHeaderListener;

class PullHeaderListener implements OnHeaderListener{
    final InfoDetailFragment fragment;

    PullHeaderListener(InfoDetailFragment infoDetailFragment) {
        this.fragment = infoDetailFragment;
    }

    @Override
    public void onHeaderHidden()
    {
        if ((fragment.detail != null) && (fragment.floatTabs != null))
            fragment.floatTabs.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHeaderShown()
    {
        if (fragment.floatTabs != null)
            fragment.floatTabs.setVisibility(View.GONE);
    }
}
