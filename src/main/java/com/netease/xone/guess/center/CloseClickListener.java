/*
 * Hides the fragment's tab bar while the pull-to-refresh header is shown and brings it back when
 * the header hides.
 */
package com.netease.xone.guess.center;

import android.view.View;

import com.handmark.pulltorefresh.library.OnHeaderListener;

class CloseClickListener implements OnHeaderListener {

    final MyGuessFragment fragment;
    
    CloseClickListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void onHeaderHidden() {
        fragment.tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onHeaderShown() {
        // GONE also frees the bar's layout space, which INVISIBLE would keep.
        fragment.tabBar.setVisibility(View.GONE);
    }
}
