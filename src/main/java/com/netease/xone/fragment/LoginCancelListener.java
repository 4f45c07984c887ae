/*
 * When the progress dialog's cancel callback fires, cancels the login request whose id doLogin
 * last stored in the owner's requestId.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class LoginCancelListener implements CancelListener {
		final CellPhoneLoginFragment owner;
		
		LoginCancelListener(CellPhoneLoginFragment cellphonelogin_fragment) {
			super();
			owner = cellphonelogin_fragment;
		}

		@Override
		public void onCancel() {
			NetworkService.getInstance().cancelTransaction(owner.requestId);
		}

	}
