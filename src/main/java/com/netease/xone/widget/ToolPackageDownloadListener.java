/*
 * Receives download events for one tool-package URL and passes them to every DownloadListener2
 * queued for it. It uses the same list object that ToolPackageManager keeps in pendingCallbacks,
 * so listeners added later are reached too. Failure drops the URL from both manager maps. Success
 * hands the zip to a ToolPackageUnzipTask on a background thread, unless that package is already
 * being extracted.
 */
package com.netease.xone.widget;

import com.netease.http.filedownload.FileDownloadListener;

import java.io.File;
import java.util.ArrayList;

class ToolPackageDownloadListener implements FileDownloadListener {
	
	/**
	 * 回调列表
	 */
	final ArrayList callbacks;
	/**
	 * 工具包zip的下载地址
	 */
	final String url;
	/**
	 * 记录工具包自身的id
	 */
	final String packageId;
	/**
	 * 记录工具包自身的code
	 */
	final String localKey;
	
	ToolPackageDownloadListener(ToolPackageManager manager, ArrayList callbacks, String packageId, String url, String packageCode){
		this.manager = manager;
		this.callbacks = callbacks;
		this.packageId = packageId;
		this.url = url;
		this.localKey = packageCode;
	}
	
	final ToolPackageManager manager;
	

	@Override
	public void onFailed(String localUrl, int errorCode) {
		if(callbacks == null || callbacks.size() == 0)
			return;
		
		for(DownloadListener2 callback : (ArrayList<DownloadListener2>)callbacks)
			callback.onError(packageId, localUrl, errorCode);

		callbacks.clear();
		manager.pendingCallbacks.remove(url);
		manager.downloadListeners.remove(url);//移除下载中心注册的监听器对象
	}
	long lastTotal;
	long lastLoaded;
	@Override
	public void onProgress(long loaded, long total, int progress, int status) {
		if(callbacks == null || callbacks.size() == 0)
			return;
		for(DownloadListener2 callback : (ArrayList<DownloadListener2>)callbacks)
			callback.onProgress(packageId, loaded, total, progress * 9 / 10, status);
		
		lastTotal = total;
		lastLoaded = loaded;
	}
	@Override
	public void onSuccess(String localUrl) {
		final File zipFile = new File(localUrl);
		if(!zipFile.exists()){// 下载的文件不存在
			for (DownloadListener2 callback : (ArrayList<DownloadListener2>)callbacks)
				callback.onError(packageId, "未知错误", 1002);
			callbacks.clear();
			manager.pendingCallbacks.remove(url);
		}else if(manager.unzipping.get(packageId) != null && manager.unzipping.get(packageId))// 此工具包已在解压缩中
			;
		else{
			// Marking the package before the thread starts makes a second success or a new request
			// see it as extracting at once. When it is already marked, nothing happens here and
			// the running extraction serves the queued listeners.
			manager.unzipping.put(packageId, true);
			Thread thread = new Thread(new ToolPackageUnzipTask(this, zipFile));
			thread.setPriority(Thread.MIN_PRIORITY);
			thread.start();
		}
	}
}
