/*
 * Dismisses one outdated-tool notice per tap: drops the first entry, then lets the fragment name
 * the next one or fade out.
 */
package com.netease.xone.view;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ToolsListFragment fragment;
    CloseClickListener(ToolsListFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        if(fragment.outdatedTools.size()>0){
            fragment.outdatedTools.remove(0);
            fragment.updateOutdatedNotice();
        }
    }
}
