/*
 * Handles login results for CellPhoneLoginFragment. On success it closes the dialog, unregisters
 * the callback and finishes the hosting activity. An error for the owner's current requestId
 * closes the dialog, unregisters the callback and shows either a fixed string for one specific
 * code or the server's message.
 */
package com.netease.xone.fragment;

import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

class LoginCallback extends ResponseDispatcher {
		final CellPhoneLoginFragment owner;
		
		LoginCallback(CellPhoneLoginFragment cellphonelogin_fragment) {
			super();
			owner = cellphonelogin_fragment;
		}

		 @Override
		 public void onLogin(int reqId, User user) {
		 owner.dismissDialog();
		 NetworkService.getInstance().removeListener(owner.loginCallback);
		 owner.getActivity().finish();
		 }
		 
		 @Override
		 public void onLoginError(int reqId, int error, String errorMsg) {
		 if (owner.requestId == reqId){
			 owner.dismissDialog();
		     NetworkService.getInstance().removeListener(owner.loginCallback);
		     // the phone number has not been registered yet
		     if(24833 == error){
		         owner.showToast(R.string.user_not_reg);
		     }else{
		         owner.showToast(errorMsg);
		     }
		 }
		 
		 }
	}
