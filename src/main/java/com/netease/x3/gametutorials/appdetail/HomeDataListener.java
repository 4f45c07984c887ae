/*
 * Runs ToolNewsFragment's two-step load. A home-data response whose id matches the fragment's
 * sectionIndex picks the refId of the tool whose toolCode equals pageLimit and is not off shelf.
 * It then requests that tool's section list and stores the new request id in tabIndex. A
 * section-list response matched by tabIndex either shows the empty state or hands the list to the
 * fragment and calls initViews. Errors on either step are matched the same way and show the
 * no-network view for code 8193, or the error view otherwise.
 */
package com.netease.x3.gametutorials.appdetail;

import java.util.ArrayList;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;
import protocol.meta.ToolVO;
import protocol.meta.X2HomeData;

class HomeDataListener extends ResponseDispatcher {
    final ToolNewsFragment toolNewsFragment;

    HomeDataListener(ToolNewsFragment toolNewsFragment) {
        this.toolNewsFragment = toolNewsFragment;
    }

    @Override
    public void onHomeData(int requestId, X2HomeData homeData) {
        if (toolNewsFragment.sectionIndex == requestId) {
            for (ToolVO vo : homeData.toolList) {
                // Each matching entry overwrites title, so the last match in toolList wins. With
                // no match, title keeps its previous value and is still sent in the request below.
                if (vo.toolCode == toolNewsFragment.pageLimit && !vo.offShelf) {
                    toolNewsFragment.title = vo.refId;
                }
            }
            toolNewsFragment.tabIndex = NetworkService.getInstance().requestToolSectionListByKey(toolNewsFragment.title,
                    toolNewsFragment.pageLimit, null);
        }
    }

    @Override
    public void onGetToolSections(int requestId, ArrayList<ToolSectionVO> requestList) {
        if (toolNewsFragment.tabIndex == requestId) {
            if (requestList == null || requestList.size() == 0) {
                toolNewsFragment.loadingContainer.showEmpty();
            } else {
                toolNewsFragment.loadingContainer.showContent();
                toolNewsFragment.sections = requestList;
                toolNewsFragment.initViews();
            }
        }
    }

    @Override
    public void onHomeDataError(int requestId, int errorId, String error) {
        if (toolNewsFragment.sectionIndex != requestId) {
            return;
        }
        toolNewsFragment.loadingContainer.showContent();
        if (errorId == 8193) {
            toolNewsFragment.loadingContainer.showNoNetwork();
        } else {
            toolNewsFragment.loadingContainer.showError();
        }
    }

    @Override
    public void onGetToolSectionsError(int requestId, int errorId, String error) {
        if (toolNewsFragment.tabIndex == requestId) {
            toolNewsFragment.loadingContainer.showContent();
            if (errorId == 8193) {
                toolNewsFragment.loadingContainer.showNoNetwork();
            } else {
                toolNewsFragment.loadingContainer.showError();
            }
        }
    }
}
