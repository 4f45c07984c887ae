/*
 * Receives tool section list replies for ToolSectionFragment and drops any reply whose request id
 * is not the fragment's latest one.
 */
package com.netease.xone.fragment;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.ToolSectionVO;

class ToolSectionCallback extends ResponseDispatcher {

	final ToolSectionFragment fragment;

	ToolSectionCallback(ToolSectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGetToolSections(int requestId, ArrayList<ToolSectionVO> sections) {
		if (this.fragment.requestId == requestId) {
			// showContent runs before the list is rendered; an empty list renders nothing in
			// showSections and then switches to the empty view.
			this.fragment.loadingContainer.showContent();
			fragment.sections = sections;
			fragment.showSections(fragment.sections);
			if (fragment.sections.size() == 0) {
				this.fragment.loadingContainer.showEmpty();
			}
		}
	}

	@Override
	public void onGetToolSectionsError(int requestId, int errorCode, String errMsg){
		if(this.fragment.requestId == requestId){
			this.fragment.loadingContainer.showContent();
			// Error code 8193 selects the no-network view; every other code shows the generic
			// error.
			if(errorCode == 8193){
				this.fragment.loadingContainer.showNoNetwork();
			} else {
				this.fragment.loadingContainer.showError();
			}
		}
	}

}
