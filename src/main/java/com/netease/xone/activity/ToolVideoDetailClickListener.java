/*
 * Click handler for the video detail action bar. A click on the title opens an ActionBarMenuPopup
 * that lists itemNames, marks the scroll position saved for the current tab (or 0 if none), and
 * receives this listener. Any other view id is taken as a sort mode and applied unless it equals
 * activity.scrollPosition.
 */
package com.netease.xone.activity;

import android.view.View;

import com.netease.xone.view.ActionBarMenuPopup;
import com.netease.xone.xym.R;

class ToolVideoDetailClickListener implements View.OnClickListener {
    
    final ActivityToolVideoDetail activity;
    
    ToolVideoDetailClickListener(ActivityToolVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:{
                new ActionBarMenuPopup(
                        activity,
                        activity.actionBar2, ToolVideoDetailClickListener.this,
                        activity.itemNames,
                        activity.tabScrollPositions.get(activity.currentTab3) == null ? 0 : activity.tabScrollPositions.get(activity.currentTab3));
            }break;
            default:{
                if (v.getId() != activity.scrollPosition) {
                    activity.setSortMode(v.getId());
                }
            }break;
        }
    }
}
