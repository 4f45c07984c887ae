package com.netease.xone.fragment;

import protocol.ProtocolCallback;
import protocol.meta.User;

class ExplorerUserCallback extends ProtocolCallback {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerUserCallback(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void onUserInfo(int requestId, User user) {
		if (explorer.pendingState == requestId) {
			explorer.refreshAuth();
			explorer.pendingState = 0;
		}
	}
	
	@Override
	public void onUserError(int requestId, int errorCode, String errMsg) {
		if (explorer.pendingState == requestId) {
			explorer.pendingState = 0;
			explorer.cookie = "";
			explorer.fetchUserInfo();
		}
	}

}
