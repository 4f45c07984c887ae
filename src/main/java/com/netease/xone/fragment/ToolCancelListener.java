/*
 * Cancels the install request whose id ToolDetailFragment saved in installRequestId, when the
 * progress dialog of addTool is cancelled.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;
import protocol.NetworkService;

class ToolCancelListener implements CancelListener {

	final ToolDetailFragment owner;
	
	ToolCancelListener(ToolDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		NetworkService.getInstance().cancelTransaction(
				owner.installRequestId);
	}
}
