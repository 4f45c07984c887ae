/*
 * Although it holds the manager, id, directory and url, run only reports the directory's path
 * through onFinish, and skips the call when no listener is set.
 */
package com.netease.xone.widget;

import java.io.File;

/**
 * The package was unzipped before: tells the listener it is ready.
 */
class LocalPackageReadyTask implements Runnable {

	LocalPackageReadyTask(ToolPackageManager manager, DownloadListener2 listener, String packageId, File packageDir, String url) {
		this.manager = manager;
		this.listener = listener;
		this.packageId = packageId;
		this.packageDir = packageDir;
		this.url = url;
	}

	final ToolPackageManager manager;
	final DownloadListener2 listener;
	final String packageId;
	final File packageDir;
	final String url;

	@Override
	public void run() {
		if (listener != null)
			listener.onFinish(packageId, packageDir.getPath());
	}
}
