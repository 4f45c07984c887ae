/*
 * Builds the auth info JSON and hands it to the page's loginSuccessOnNative hook by loading a
 * javascript: URL through loadUrl4.
 */
package com.netease.xone.fragment;

class ExplorerLoginRunnable implements Runnable {
	
	final FragmentToolsExplorer explorer;
	
	ExplorerLoginRunnable(FragmentToolsExplorer s){
		explorer = s;
	}

	@Override
	public void run() {
		String json = explorer.buildAuthInfoJson();
		explorer.loadUrl4("javascript:x1client.account.loginSuccessOnNative('" + json + "')");
	}

}
