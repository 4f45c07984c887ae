/*
 * Handles results for NickAndPasswordFragment's requests through the shared callback2. A
 * successful reset shows a toast and pops back to the previous fragment, a login finishes the
 * hosting activity, and an error shows the server's message. Each path that acts closes the dialog
 * and unregisters callback2.
 */
package com.netease.xone.fragment;

import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

class ResetPasswordCallback extends ResponseDispatcher {
		final NickAndPasswordFragment owner;
		
		ResetPasswordCallback(NickAndPasswordFragment nickandpassword_fragment) {
			super();
			owner = nickandpassword_fragment;
		}

		@Override
		public void onResetPasswordSuccess(int reqId) {
			 owner.dismissDialog();
			 owner.showToast(R.string.resetPasswordSuccess);
			 NetworkService.getInstance().removeListener(owner.callback2);
			 owner.getFragmentManager().popBackStack();
			 }
			 
			 @Override
			 public void onLogin(int reqId, User usr) {
				 // Results whose id does not match the owner's latest requestId are ignored,
				 // leaving the dialog and listener in place.
				 if (owner.requestId == reqId){
			 owner.dismissDialog();
			 NetworkService.getInstance().removeListener(owner.callback2);
			 owner.getActivity().finish();
				 }
			 }
			 
			 @Override
			 public void onLoginError(int reqId, int errorId, String errorMsg) {
				 if (owner.requestId == reqId){
					 owner.dismissDialog();
			 owner.showToast(errorMsg);
			 NetworkService.getInstance().removeListener(owner.callback2);
				 }
			 }
			 
			 @Override
			 public void onResetPasswordError(int reqId, int errorId, String errorMsg) {
				 if (owner.requestId == reqId){
					 owner.dismissDialog();
			 owner.showToast(errorMsg);
			 NetworkService.getInstance().removeListener(owner.callback2);
				 }
			 }

	}
