/*
 * Handles the tool-section list response for the video detail screen, using only the reply whose
 * id equals activity.sectionIndex, the id of the latest request. A non-empty list fills sections,
 * tab titles and ids, rebuilds the pages and selects the first tab. A null or empty list shows the
 * empty view instead.
 */
package com.netease.xone.activity;

import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

class ToolVideoDetailCallback extends ResponseDispatcher {
    
    final ActivityToolVideoDetail activity;
    
    ToolVideoDetailCallback(ActivityToolVideoDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onGetToolSections(int id, ArrayList<ToolSectionVO> secs) {
        if (activity.sectionIndex == id) {
            if (secs != null && secs.size() != 0) {
                activity.loadingContainer.showContent();
                // sections is set before reloadPages because ToolVideoPagerAdapter takes its page
                // count from sections.size().
                activity.sections = secs;
                for (ToolSectionVO section : activity.sections) {
                    activity.tabTitles.add(section.getName());
                    activity.tabIds.add(section.getId());
                }
                activity.setTabLayoutId(R.drawable.trans);
                activity.reloadPages();
                // A single section hides the tab strip; two or more show it.
                if (activity.sections.size() == 1) {
                    activity.hideTabs();
                }else{
                    activity.showTabs();
                }
                activity.selectTabAt(0);
                activity.setTabBackground(R.drawable.tool_video_tag_bg);
            }else{
                activity.loadingContainer.showEmpty();
            }
        }
    }

    @Override
    public void onGetToolSectionsError(int id, int type, String des) {
        if (activity.sectionIndex == id) {
            activity.loadingContainer.showContent();
            // Error type 8193 shows the no-network view; every other type shows the generic error
            // view.
            if (type == 8193) {
                activity.loadingContainer.showNoNetwork();
            }else{
                activity.loadingContainer.showError();
            }
        }
    }
}
