/*
 * Runnable that calls the explorer fragment's handleHomeUp, reached through the JsFunction's
 * explorer reference.
 */
package com.netease.xone.fragment;

class ExplorerRefreshRunnable implements Runnable {
	
	final FragmentToolsExplorer$JsFunction f;
	
	ExplorerRefreshRunnable(FragmentToolsExplorer$JsFunction jsf){
		f = jsf;
	}

	@Override
	public void run() {
		f.explorer.handleHomeUp();
	}

}
