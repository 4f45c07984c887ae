package com.netease.xone.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.g;

/**
 * a() makes the fragment's floating tab visible and b() removes it from the layout entirely.
 */
class LoadingStateListener implements g{
    final ProfileFragment2 fragment ;
    LoadingStateListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void a() {
        fragment.floatingTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
        fragment.floatingTab.setVisibility(View.GONE);

    }
}
