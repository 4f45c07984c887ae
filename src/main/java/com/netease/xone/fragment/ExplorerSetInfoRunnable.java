/*
 * Builds the init data JSON and passes it to the page's setInfo hook by loading a javascript: URL
 * through loadUrl4.
 */
package com.netease.xone.fragment;

class ExplorerSetInfoRunnable implements Runnable {
	
	final FragmentToolsExplorer$JsFunction f;
	
	ExplorerSetInfoRunnable(FragmentToolsExplorer$JsFunction jsf){
		f = jsf;
	}

	@Override
	public void run() {
		String json = f.explorer.buildInitData();
		f.explorer.loadUrl4("javascript:x1client.global.setInfo('" + json + "')");
	}

}
