/*
 * Starts an account sync only while pendingState is 0, and stores the returned request id there so
 * ExplorerUserCallback can match the reply.
 */
package com.netease.xone.fragment;

import com.netease.xone.app.XoneApp;

class ExplorerSessionRunnable implements Runnable {
	
	final FragmentToolsExplorer$JsFunction f;
	
	ExplorerSessionRunnable(FragmentToolsExplorer$JsFunction jsf){
		f = jsf;
	}

	@Override
	public void run() {
		if (f.explorer.pendingState == 0) {
			f.explorer.pendingState = XoneApp.getInstance().syncAccount();
		}
	}

}
