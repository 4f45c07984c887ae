/*
 * Receives protocol responses for ToolDetailFragment. It acts only on responses whose request id
 * matches the fragment's pending detail or install request, and then clears that id to -1. A
 * detail result shows the detail, or a dialog if the tool is off the shelf; a detail error shows a
 * reload link or a no-content message. A tool-list result confirms the add when this tool is in
 * the installed list, then either syncs the package for a type 2 tool or sends LoopBack 15 and
 * leaves.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.TextView;

import com.netease.framework.b.AlertHelper;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.ToolDetailVO;
import protocol.meta.ToolVO;

class ToolProtocolListener extends ResponseDispatcher {
	final ToolDetailFragment owner;
	
	ToolProtocolListener(ToolDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onDetailError(int requestID,
			int errorCode, String hit) {
		if (owner.detailRequestId != requestID) {
			return;
		}
		// With the id cleared, a repeated or late response to the same request is ignored.
		owner.detailRequestId = -1;
		owner.loadingView.setVisibility(View.GONE);
		// 8193: network error, offer a reload
		if(errorCode == 8193){
			owner.loadCompleteView.setVisibility(View.VISIBLE);
			TextView text = (TextView) owner.loadCompleteView.findViewById(R.id.loading_text2);
			text.setVisibility(View.VISIBLE);
			text.setOnClickListener(new ReloadClickListener(this));
		}else{
			owner.loadCompleteView.setVisibility(View.VISIBLE);
			TextView text = (TextView) owner.loadCompleteView.findViewById(R.id.loading_text);
			text.setText(R.string.info_at_no);
			text.setVisibility(View.VISIBLE);
			TextView text2 = (TextView) owner.loadCompleteView.findViewById(R.id.loading_text2);
			text2.setVisibility(View.GONE);
		}
	}

	@Override
	public void onToolListError(int requestID,
			int errorCode, String hint) {
		if (owner.installRequestId!= requestID) {
			return;
		}
		owner.installRequestId = -1;
		owner.dismissDialog();
		// The add dialog closes and the server's hint is shown as a toast.
		owner.showToast(hint);
	}
 
	@Override
	public void onToolListResult(int requestID,ArrayList<ToolVO> installedToolArray, 
			ArrayList<ToolVO> uninstallToolArray,int toolSeq) {
		if (owner.installRequestId != requestID) {
			return;
		}
		owner.installRequestId = -1;
		owner.dismissDialog();
		// A result whose installed list lacks this tool only closes the dialog.
		if(installedToolArray!=null){
		for(ToolVO tool:installedToolArray){
			if(tool.toolId.equals(owner.toolId)){
				owner.showToast(owner.getString(R.string.tool_add_success,owner.toolDetail.name));
				if(owner.toolDetail.toolType == 2){
					owner.syncToolState();
				}else{
					LoopBack loopback = new LoopBack();
					loopback.mType = 15;
					NetworkService.getInstance().requestMessage(loopback);
					owner.handleHomeUp();
				}
				break;
			}
		}
		}
	}

	@Override
	public void onDetailLoaded(int requestID,
			ToolDetailVO toolDetailVO) {
	    if (owner.detailRequestId != requestID) {
            return;
        }
        owner.detailRequestId = -1;
        
        // An off-shelf tool never reaches showDetail, and the loading view stays while the dialog
        // is shown.
        if (toolDetailVO.offShelf) {
            AlertHelper.showCallbackDialog(owner.getActivity(), 0, 
                    R.string.tip, R.string.tool_offshelf, 0, R.string.sure, new ExitDialogListener(this));
		}
		else {
			owner.showDetail(toolDetailVO);
			owner.loadingView.setVisibility(View.GONE);
		}
	}
}
