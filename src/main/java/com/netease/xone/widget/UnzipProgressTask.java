/*
 * Posted once per progress report. run() goes from the unzip listener to its task's download
 * listener, then passes every registered callback the package id, the last download byte counts
 * and this unzip progress, with 0 as the last argument.
 */
package com.netease.xone.widget;

import java.util.ArrayList;

/**
 * Hands the unzip progress to the waiting listeners on the main thread.
 */
class UnzipProgressTask implements Runnable {

	UnzipProgressTask(UnzipProgressListener listener, int progress) {
		this.listener = listener;
		this.progress = progress;
	}

	final UnzipProgressListener listener;
	final int progress;

	@Override
	public void run() {
		ToolPackageDownloadListener download = listener.task.listener;
		for (DownloadListener2 callback : (ArrayList<DownloadListener2>) download.callbacks)
			callback.onProgress(download.packageId, download.lastLoaded, download.lastTotal, progress, 0);
	}
}
