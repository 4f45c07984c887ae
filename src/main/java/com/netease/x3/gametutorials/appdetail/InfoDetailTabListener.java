/*
 * Passes every tap on the detail menu bar, new or repeated, to the fragment's onTabClick with the
 * 0-based button index, then calls setSelected(false) on the menu bar.
 */
package com.netease.x3.gametutorials.appdetail;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

class InfoDetailTabListener implements TabListener{

    final InfoDetailFragment fragment;

    InfoDetailTabListener(InfoDetailFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onTabSelected(View header, int tabBtnIndex) {
        fragment.onTabClick(header, tabBtnIndex);
        fragment.menuBar.setSelected(false);
    }

    @Override
    public void onTabReselected(View header, int tabBtnIndex) {
        fragment.onTabClick(header, tabBtnIndex);
        fragment.menuBar.setSelected(false);
    }
}
