/*
 * Lets the progress dialog shown by submitProfile cancel the transaction whose id is
 * EditProfileFragment.requestId.
 */
package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class TransactionCancelListener implements CancelListener {
	 final EditProfileFragment fragment; 
	 
	 TransactionCancelListener(EditProfileFragment fragment) {
		 this.fragment = fragment;
	 }
	 
	@Override
	public void onCancel() {
		NetworkService.getInstance().cancelTransaction(fragment.requestId);
	}
}
