/*
 * Cancels the network transaction whose id AccountManagerFragment holds in loginRequestId when the
 * cancel event fires.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;
import protocol.NetworkService;

class CancelRequestListener implements CancelListener {
	
	final AccountManagerFragment fragment;
	
	CancelRequestListener(AccountManagerFragment f) {
		
		fragment = f;
	}

	@Override
	public void onCancel() {
		
		// Reads loginRequestId at cancel time, not at construction, so whichever id the fragment
		// holds then is the one cancelled.
		NetworkService.getInstance().cancelTransaction(fragment.loginRequestId);
	}
}
