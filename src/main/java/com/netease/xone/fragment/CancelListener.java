package com.netease.xone.fragment;

import com.netease.xone.widget.DialogCancelListener;

import protocol.NetworkService;

/**
 * Cancelling the dialog aborts the pending check transaction identified by verifyRequestId.
 */
class CancelListener implements DialogCancelListener {
	final CaptchaInputFragment page ;

	CancelListener(CaptchaInputFragment page) {
		this.page = page ;
	}

	@Override
	public void onCancel() {
		NetworkService.getInstance().cancelTransaction(page.verifyRequestId);
	}
}
