/*
 * Cancels the page's captcha-check network transaction, identified by its stored verify request
 * id, whenever onCancel is invoked.
 */
package com.netease.xone.fragment;


import protocol.NetworkService;

class CancelListener implements com.netease.xone.widget.CancelListener {
	final CaptchaInputFragment page ;

	CancelListener(CaptchaInputFragment page) {
		this.page = page ;
	}

	@Override
	public void onCancel() {
		NetworkService.getInstance().cancelTransaction(page.verifyRequestId);
	}
}
