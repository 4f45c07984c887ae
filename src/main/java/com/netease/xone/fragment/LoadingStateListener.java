/*
 * Shows the fragment's floatingTab while the list header is hidden and hides it while the header
 * is shown, so the floating tab strip appears only when the header is out of view.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.handmark.pulltorefresh.library.OnHeaderListener;

class LoadingStateListener implements OnHeaderListener{
    final ProfileFragment2 fragment ;
    LoadingStateListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onHeaderHidden() {
        fragment.floatingTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHeaderShown() {
        fragment.floatingTab.setVisibility(View.GONE);

    }
}
