/*
 * Tells each callback of the download listener the package id and the unzipped directory through
 * onFinish.
 */
package com.netease.xone.widget;

import java.util.ArrayList;

/**
 * The package is unzipped and valid: every waiting listener hears where it is.
 */
class UnzipSuccessTask implements Runnable {

	UnzipSuccessTask(ToolPackageUnzipTask task, String unzippedDir) {
		this.task = task;
		this.unzippedDir = unzippedDir;
	}

	final ToolPackageUnzipTask task;
	final String unzippedDir;

	@Override
	public void run() {
		for (DownloadListener2 callback : (ArrayList<DownloadListener2>) task.listener.callbacks)
			callback.onFinish(task.listener.packageId, unzippedDir);
		// Runs only after every callback has heard onFinish. The list is then emptied and the
		// URL's entry leaves the manager's pendingCallbacks, so this task tells no callback twice.
		task.listener.callbacks.clear();
		task.listener.manager.pendingCallbacks.remove(task.listener.url);
	}
}
