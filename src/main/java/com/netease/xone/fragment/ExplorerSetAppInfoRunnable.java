/*
 * Looks up the given package name with checkInstalledApps and passes the result to the page's
 * setAppInfo hook as a quoted JavaScript string argument.
 */
package com.netease.xone.fragment;

class ExplorerSetAppInfoRunnable implements Runnable {
	
	final FragmentToolsExplorer$JsFunction f;
	final String packageName;
	
	ExplorerSetAppInfoRunnable(FragmentToolsExplorer$JsFunction jsf, String pakNameStr){
		f = jsf;
		packageName = pakNameStr;
	}

	@Override
	public void run() {
		String localApp = f.explorer.checkInstalledApps(packageName);
		f.explorer.loadUrl4("javascript:x1client.global.setAppInfo('" + localApp + "')");
	}

}
