/*
 * Cancels the pending follow or unfollow network transaction whose id it holds when the progress
 * dialog that FollowClickListener shows is cancelled.
 */
package com.netease.xone.adapter;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class FollowCancelListener implements CancelListener {
	final FollowClickListener parent;
	final int transactionId;

	FollowCancelListener(FollowClickListener parent, int transactionId) {
		this.parent = parent;
		this.transactionId = transactionId;
	}

	@Override
	public void onCancel() {
		NetworkService.getInstance().cancelTransaction(transactionId);
	}
}
