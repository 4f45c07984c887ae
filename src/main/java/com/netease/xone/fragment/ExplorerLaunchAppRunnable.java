/*
 * Posted work that opens the launcher activity of one package through the explorer's package
 * manager.
 */
package com.netease.xone.fragment;

import android.content.Intent;

class ExplorerLaunchAppRunnable implements Runnable {

	final FragmentToolsExplorer$JsFunction f;
	final String packageName;

	ExplorerLaunchAppRunnable(FragmentToolsExplorer$JsFunction jsf, String name) {
		f = jsf;
		packageName = name;
	}

	@Override
	public void run() {
		Intent intent = f.explorer.packageManager.getLaunchIntentForPackage(packageName);
		// A null intent means no launchable activity, so nothing starts.
		if (intent != null) {
			f.explorer.startActivity(intent);
		}
	}
	
}
