/*
 * Sends both first and repeated tab selections to the detail fragment's handleMenuItem with the
 * tab view and index, then clears the selected state of that fragment's menu view.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.widget.tabview.TabListener;

class TabClickListener implements TabListener {

    final InfoDetailFragment fragment;

    TabClickListener(InfoDetailFragment fm) {
        fragment = fm;
    }

    @Override
    public void onTabSelected(View v, int index) {
        fragment.handleMenuItem(v, index);
        fragment.menu.setSelected(false);
    }

    @Override
    public void onTabReselected(View v, int index) {
        fragment.handleMenuItem(v, index);
        fragment.menu.setSelected(false);
    }

}
