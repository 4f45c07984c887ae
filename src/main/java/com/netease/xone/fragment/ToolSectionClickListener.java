/*
 * Click handler for one grid tile: toolCode 5 opens the strategy list activity and 6 opens the
 * video detail activity, both given the section's id and name.
 */
package com.netease.xone.fragment;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.netease.xone.activity.ActivityToolStrategyList;
import com.netease.xone.activity.ActivityToolVideoDetail;

import protocol.meta.ToolSectionVO;

class ToolSectionClickListener implements android.view.View.OnClickListener {
	
	final ToolSectionVO section;
	final ToolSectionFragment fragment;
	
	ToolSectionClickListener(ToolSectionFragment f, ToolSectionVO s){
		this.fragment = f;
		section = s;
	}

	@Override
	public void onClick(View v) {
		
		FragmentTransaction ft = fragment.getActivity().getSupportFragmentManager().beginTransaction();
		// The fragment's toolCode, not the section, picks the target, so every tile in one
		// fragment opens the same kind of screen, and any other code starts nothing.
		if (fragment.toolCode == 5) {

			ActivityToolStrategyList.start(fragment.getActivity(),  section.getId(), section.getName());
		} else if(fragment.toolCode == 6){
			
			ActivityToolVideoDetail.start(fragment.getActivity(), section.getId(), section.getName());
		}
		ft.commit();
	}
		
}
