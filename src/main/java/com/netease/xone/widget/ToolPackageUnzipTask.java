/*
 * Extracts a downloaded tool-package zip on a background thread into the package's folder and
 * checks the result with isToolPackageValid. It then posts UnzipSuccessTask or UnzipFailureTask to
 * the manager's mainHandler, so listeners are told on that thread.
 */
package com.netease.xone.widget;

import app.util.ProgressListener;
import app.util.ZipUtils;
import com.netease.util.Util;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

class ToolPackageUnzipTask implements Runnable {
	
	ToolPackageUnzipTask(ToolPackageDownloadListener listener, File zipFile){
		this.listener = listener;
		this.zipFile = zipFile;
	}
	
	final ToolPackageDownloadListener listener;
	
	final File zipFile;

	@Override
	public void run() {
		listener.manager.unzipping.put(listener.packageId, true);
		
		final String unzippedId = listener.manager.buildPackageKey(listener.packageId, listener.localKey);
		final String unzippedDir = listener.manager.toolPackageDir + "/" + unzippedId;
		
		ProgressListener unzipProgressListener = new UnzipProgressListener(this);
		// ZipException must be caught before IOException because it is a subclass. Both paths
		// clear the extracting flag, delete the partial folder and the zip, and post the failure.
		try {
			ZipUtils.unzip(zipFile, unzippedDir, unzipProgressListener);
		} catch (ZipException e) {
			e.printStackTrace();
			listener.manager.unzipping.put(listener.packageId, false);
			
			Util.delAllFiles(unzippedDir);
			zipFile.delete();
			listener.manager.mainHandler.post(new UnzipFailureTask(this, unzippedDir));//表示解压缩失败
			return;
		} catch (IOException e) {
			e.printStackTrace();
			listener.manager.unzipping.put(listener.packageId, false);
			
			Util.delAllFiles(unzippedDir);
			zipFile.delete();
			listener.manager.mainHandler.post(new UnzipFailureTask(this, unzippedDir));//表示解压缩失败
			return;
		}
		
		//判断解压缩后的工具包是否有效
		if(!listener.manager.isToolPackageValid(unzippedDir)){
			listener.manager.unzipping.put(listener.packageId, false);
			listener.manager.mainHandler.post(new UnzipFailureTask(this, unzippedDir));
			listener.manager.downloadListeners.remove(listener.url);
		}else{
			listener.manager.unzipping.put(listener.packageId, false);
			listener.manager.mainHandler.post(new UnzipSuccessTask(this, unzippedDir));
			listener.manager.downloadListeners.remove(listener.url);
		}
	}
}
