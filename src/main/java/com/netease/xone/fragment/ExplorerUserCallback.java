/*
 * Handles login replies only for the request id held in the explorer's pendingState, which
 * ExplorerSessionRunnable sets; success refreshes auth, failure clears the cookie and refetches
 * user info.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.User;

class ExplorerUserCallback extends ResponseDispatcher {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerUserCallback(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void onLogin(int requestId, User user) {
		// Resetting pendingState to 0 in both branches lets the next session runnable start a new
		// sync.
		if (explorer.pendingState == requestId) {
			explorer.refreshAuth();
			explorer.pendingState = 0;
		}
	}
	
	@Override
	public void onLoginError(int requestId, int errorCode, String errMsg) {
		if (explorer.pendingState == requestId) {
			explorer.pendingState = 0;
			explorer.cookie = "";
			explorer.fetchUserInfo();
		}
	}

}
