/*
 * Runs on the manager's handler thread after a failed extraction. It removes the extracted folder
 * and the zip so the package no longer looks present, reports error 1002 to every queued listener,
 * and drops the URL's queue.
 */
package com.netease.xone.widget;

import com.netease.util.Util;

import java.util.ArrayList;

class UnzipFailureTask implements Runnable {
	
	UnzipFailureTask(ToolPackageUnzipTask task, String unzippedDir){
		this.task = task;
		this.extractedPath = unzippedDir;
	}
	
	final ToolPackageUnzipTask task;
	final String extractedPath;
	
	@Override
	public void run(){
		//删除解压缩出来的文件
		Util.delAllFiles(extractedPath);
		//把外层的zip文件也删掉
		task.zipFile.delete();
		//逐个通知失败
		for(DownloadListener2 callback : (ArrayList<DownloadListener2>)task.listener.callbacks)
			callback.onError(task.listener.packageId, "未知错误", 1002);
		task.listener.callbacks.clear();
		task.listener.manager.pendingCallbacks.remove(task.listener.url);
	}
}
