/*
 * Keeps tool packages unpacked on disk in a tool_package folder beside the cache root. A request
 * is answered at once when the unpacked folder exists; otherwise its listener is queued per
 * download URL and the file is fetched through FileDownloadManager. pendingCallbacks holds the
 * listener lists, downloadListeners holds the ToolPackageDownloadListener sharing each list, and
 * unzipping marks package ids under extraction. Unzip results come back on the thread that built
 * the manager.
 */
package com.netease.xone.widget;

import android.os.Handler;
import android.text.TextUtils;

import app.data.account.DownloadTaskDao;
import com.netease.cache.CacheManager;
import com.netease.http.filedownload.FileDownloadListener;
import com.netease.http.filedownload.FileDownloadManager;
import com.netease.xone.dataMgr.ToolItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 小站工具包的管理类。
 * 
 * 工具包解压后应包含两个固定的文件：index.html和x1toolpackage。
 */
public class ToolPackageManager {
	
	private static ToolPackageManager instance;
	/**
	 * 工具包总的解压缩路径
	 */
	final String toolPackageDir;
	
	/**
	 * Lazily creates one shared manager. Because the constructor builds a Handler, the first call
	 * must come from a thread with a Looper, and that thread later receives the posted unzip
	 * results.
	 */
	public static ToolPackageManager getInstance(){
		if(instance == null)
			instance = new ToolPackageManager();
		return instance;
	}
	/**
	 * 缓存尚未下载完成的回调。同一个下载地址可以有多个回调。key是downloadUrl
	 */
	HashMap<String, ArrayList<DownloadListener2>> pendingCallbacks = new HashMap<String, ArrayList<DownloadListener2>>();
	/**
	 * 记录正在解压缩的工具包，防止重复解压缩。key是工具包id
	 */
	HashMap<String, Boolean> unzipping = new HashMap<String, Boolean>();
	/**
	 * 记录下载中心的downloadListener。key是downloadUrl
	 */
	HashMap<String, FileDownloadListener> downloadListeners = new HashMap<String, FileDownloadListener>();
	
	private final int progressStartCode;
	private final int progressEndCode;
	private final int unknownErrorCode;
	
	/**
	 * 用于把回调切回创建本对象的线程
	 */
	Handler mainHandler;
	
	public ToolPackageManager(){
		// For id 12 and code 3, a package unpacks to the tool_package folder plus "/12_3".
		// requestPackage checks this same path, and the unzip task writes to it.
		toolPackageDir = new File(CacheManager.getCacheRoot()).getParent() + "/tool_package/";
		progressStartCode = 1000;
		progressEndCode = 1001;
		unknownErrorCode = 1002;
		mainHandler = new Handler();
	}
	
	/**
	 * 判断工具包是否有效。其验证方法为：工具包所在目录必须存在、x1toolpackage必须存在、index.html必须存在。
	 * @param packageDir 工具包解压后的本地路径
	 */
	final boolean isToolPackageValid(String packageDir){
		if(packageDir == null || packageDir.equals(""))
			return false;
		String flagPath = packageDir + "/x1toolpackage";
		String indexPath = packageDir + "/index.html";
		return new File(packageDir).exists() && new File(flagPath).exists() && new File(indexPath).exists();
	}
	/**
	 * 根据工具包id和工具包code构建工具包本地目录名
	 * @param id
	 * @param code
	 */
	final String buildPackageKey(String id, String code){
		return id + "_" + code;
	}
	
	/**
	 * 移除某个下载地址上的回调
	 * @param url
	 * @param listener
	 */
	public void removeCallback(String url, DownloadListener2 listener){
		if(pendingCallbacks.get(url) != null)
			pendingCallbacks.get(url).remove(listener);
	}
	/**
	 * 向工具包管理中心注册回调。本地已有工具包时直接回调，否则把回调加入队列并发起下载。
	 * @param toolPackageId 工具包id
	 * @param toolPackageCode 工具包code
	 * @param packageDownloadUrl 工具包下载url
	 * @param listener 监听器
	 */
	public void requestPackage(final String toolPackageId, final String toolPackageCode, final String packageDownloadUrl, DownloadListener2 listener){	
		// An empty URL returns without any callback to the listener.
		if(TextUtils.isEmpty(packageDownloadUrl))
			return;
		
		//正在解压缩时，返回进度90。
		if(unzipping.get(toolPackageId)!=null && unzipping.get(toolPackageId)){
			// The listener queued here is reached by the unzip task that is already running, which
			// reports its result.
			if(pendingCallbacks.get(packageDownloadUrl) == null)
				pendingCallbacks.put(packageDownloadUrl, new ArrayList<DownloadListener2>());
			ArrayList<DownloadListener2> callbacks = pendingCallbacks.get(packageDownloadUrl);
			
			//不允许重复添加一个监听器
			if(listener != null && !callbacks.contains(listener)){
				listener.onProgress(toolPackageId, 0, 0, 90, 0);
				callbacks.add(listener);
			}
		}else{
			if(toolPackageId != null && toolPackageCode != null){
				//检查本地有无工具包
				File localPackageDir = new File(toolPackageDir + "/" + buildPackageKey(toolPackageId, toolPackageCode));
				//如果有，延后200ms回调
				if(localPackageDir.exists()){
					if(listener != null)
						listener.onProgress(toolPackageId, 0, 0, 100, 0);
					new Handler().postDelayed(new LocalPackageReadyTask(this, listener, toolPackageId, localPackageDir, packageDownloadUrl), 200);
					
					return;
				}
			}
			
			if(pendingCallbacks.get(packageDownloadUrl) == null)
				pendingCallbacks.put(packageDownloadUrl, new ArrayList<DownloadListener2>());
			ArrayList<DownloadListener2> callbacks = pendingCallbacks.get(packageDownloadUrl);
			
			if(listener != null && !callbacks.contains(listener)){//不允许重复添加一个监听器
				callbacks.add(listener);
			}
			
			// A stored listener was built with this same callbacks list, so reusing it lets the
			// listener just added receive its events.
			FileDownloadListener fdListener = downloadListeners.get(packageDownloadUrl);
			if(fdListener == null){
				fdListener = new ToolPackageDownloadListener(this, callbacks, toolPackageId, packageDownloadUrl, toolPackageCode);
				//已经下载好时直接按下载成功处理
				if(FileDownloadManager.getInstance().checkIsDownloaded(packageDownloadUrl)){
					fdListener.onProgress(0, 0, 80, 0);
					fdListener.onSuccess(FileDownloadManager.getInstance().getCacheFile(packageDownloadUrl).getPath());
					return;
				}
			}
		
			// Only a URL that is not already downloading starts a download, and its listener is
			// then registered under that URL.
			if(!FileDownloadManager.getInstance().checkIsDownloading(packageDownloadUrl)){//不在下载中，发起下载请求
				FileDownloadManager.getInstance().downloadFile(packageDownloadUrl, "", fdListener);
				downloadListeners.put(packageDownloadUrl, fdListener);
			}
		}
	}
	
	/**
	 * 取消下载。工具包正在解压缩时不取消，返回false。
	 * @param downloadUrl
	 * @param toolPkgId
	 * @return
	 */
	public boolean cancelDownload2(String downloadUrl, String toolPkgId){
		// Queued callbacks stay in pendingCallbacks whether or not the download is cancelled.
		if(unzipping.get(toolPkgId) != null && unzipping.get(toolPkgId)){
			return false;
		}else{
			FileDownloadManager.getInstance().cancelDownload(downloadUrl);
			
			return true;
		}
	}
	
	/**
	 * 终止所有正在下载的工具包任务，并修改相应数据库
	 */
	public void cancelAllDownloads() {
		ArrayList<String> canceledDownloadUrls = FileDownloadManager.getInstance().cancelAllDownload();
		for (String downloadUrl : canceledDownloadUrls) {
			DownloadTaskDao.pauseTask(
					DownloadTaskDao.getTaskIdByLinkUrl(downloadUrl));
		}
	}
	
	/**
	 * 重新请求状态为101或103的下载任务
	 */
	public void resumeDownloads() {
		ArrayList<ToolItem> allTaskInfoItems = DownloadTaskDao.getAllTasks();
		for (ToolItem item : allTaskInfoItems) {
			
			// Each such task is marked finished first, then requested with no listener, passing
			// its version as the package code.
			if (item.state == 103 || item.state == 101) {
				DownloadTaskDao.markFinished(item.toolId);
				
				//有preferredLink时优先使用它的下载地址
				if (null == item.updateTool) requestPackage(item.toolId, item.version, item.toolVO.linkUrl, null);
				else requestPackage(item.toolId, item.version, item.updateTool.linkUrl, null);
			}
		}
	}
}
