/*
 * Receives tool section results for the tool news activity and accepts only the response whose
 * request code equals activity.position, which ToolNewsRefreshListener sets when it requests. A
 * non-empty list fills the titles and ids, reloads the pages and shows or hides the tabs. An empty
 * list or an error switches the loading container to an empty, no-network or error view.
 */
package com.netease.xone.activity;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

class ToolNewsCallback extends ResponseDispatcher {
    final ActivityToolNews activity;
    
    ToolNewsCallback(ActivityToolNews activity){
        this.activity = activity;
    }
    
    @Override
    public void onGetToolSections(int requestCode, ArrayList<ToolSectionVO> list) {
        // Responses to earlier requests carry a different code and are dropped.
        if (activity.position == requestCode) {
            // A null and an empty list are treated alike, as no content.
            if (list == null || list.size() == 0) {
                activity.loadingContainer.showEmpty();
            } else {
                activity.loadingContainer.showContent();
                activity.sections = list;
                for (ToolSectionVO vo : activity.sections) {
                    // Titles and ids are appended side by side, one pair per section.
                    activity.tabTitles.add(vo.getName());
                    activity.tabIds.add(vo.getId());
                }
                activity.reloadPages();
                // A single section hides the tab strip; two or more show it.
                if (activity.sections.size() == 1) {
                    activity.hideTabs();
                } else {
                    activity.showTabs();
                }
            }
        }
    }
    
    @Override
    public void onGetToolSectionsError(int requestCode, int html5ErrorCode, String errorDesp) {
        if (activity.position == requestCode) {
            activity.loadingContainer.showContent();
            // Error code 8193 shows the no-network view; any other code shows the generic error.
            if (html5ErrorCode == 8193) {
                activity.loadingContainer.showNoNetwork();
            } else {
                activity.loadingContainer.showError();
            }
        }
    }
}
