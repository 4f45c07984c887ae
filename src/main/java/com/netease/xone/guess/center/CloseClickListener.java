package com.netease.xone.guess.center;

import android.view.View;

import com.handmark.pulltorefresh.library.g;

/**
 * Shows or hides the fragment's tab bar. GONE also removes the space the tab bar takes in the
 * layout.
 */
class CloseClickListener implements g {

    final MyGuessFragment fragment;
    
    CloseClickListener(MyGuessFragment topGuessFragment) {
        fragment = topGuessFragment;
    }

    @Override
    public void a() {
        fragment.tabBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void b() {
        fragment.tabBar.setVisibility(View.GONE);
    }
}
