/*
 * Forwards each extraction progress value from the unzip thread to the manager's mainHandler as an
 * UnzipProgressTask.
 */
package com.netease.xone.widget;

import app.util.ProgressListener;

/**
 * 解压缩进度监听类
 *
 */
class UnzipProgressListener implements ProgressListener {
	
	UnzipProgressListener(ToolPackageUnzipTask task){
		this.task = task;
	}
	
	final ToolPackageUnzipTask task;

	@Override
	public void onProgress(long loaded, long total, int progress) {
		task.listener.manager.mainHandler.post(new UnzipProgressTask(this, progress));
	}

}
