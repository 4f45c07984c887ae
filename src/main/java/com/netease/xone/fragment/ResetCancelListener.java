/*
 * When the loading dialog's cancel callback fires, cancels NickAndPasswordFragment's latest
 * request, whether registration or password reset, using its requestId.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class ResetCancelListener implements CancelListener {
		final NickAndPasswordFragment owner;
		
		ResetCancelListener(NickAndPasswordFragment nickandpassword_fragment) {
			super();
			owner = nickandpassword_fragment;
		}

		@Override
		public void onCancel() {
			NetworkService.getInstance().cancelTransaction(owner.requestId);
		}
	}
