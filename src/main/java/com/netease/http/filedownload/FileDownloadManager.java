/*
 * Downloads an address into a cache file on two worker threads. downloadFile claims the address in
 * the downloading map, and run streams the body into a .part file and renames it into place. The
 * result then reaches the listener through the main-thread handler. cancelDownload frees the
 * address at once; the worker stops at its next chunk and tells the listener nothing.
 */
package com.netease.http.filedownload;

import android.os.Handler;
import android.os.Looper;

import com.netease.cache.CacheManager;
import com.netease.http.HttpEngine;
import com.netease.http.THttpMethod;
import com.netease.http.THttpRequest;
import com.netease.http.THttpResponse;
import com.netease.http.httpclient.THttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files into the file cache, one at a time per address, reporting progress, the saved
 * path or an error code to the listener on the main thread.
 */
public class FileDownloadManager {
	private static FileDownloadManager instance;

	private final THttpClient client = new THttpClient("download");
	/**
	 * Two threads, so at most two downloads run at once; further ones wait in the pool's queue.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
		Thread t = new Thread(r, "file-download");
		t.setDaemon(true);
		return t;
	});
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Map<String, THttpRequest> downloading = new ConcurrentHashMap<String, THttpRequest>();

	public static synchronized FileDownloadManager getInstance() {
		if (instance == null) {
			instance = new FileDownloadManager();
		}
		return instance;
	}

	/** Text for an error code; subclasses give the app's messages. */
	public String errorToString(int errorCode) {
		return String.valueOf(errorCode);
	}

	public File getCacheFile(String url) {
		return new File(CacheManager.getStoreFile("download:" + url).getPath());
	}

	public boolean checkIsDownloaded(String url) {
		return getCacheFile(url).isFile();
	}

	public boolean checkIsDownloading(String url) {
		return downloading.containsKey(url);
	}

	/** Starts the download unless it runs already; the second argument is not used. */
	public void downloadFile(final String url, String unused, final FileDownloadListener listener) {
		final THttpRequest request = new THttpRequest(url, THttpMethod.GET);
		// A second call for an address that is already downloading is dropped, and its listener
		// never hears anything.
		if (downloading.putIfAbsent(url, request) != null) {
			return;
		}
		executor.execute(() -> {
			int error = run(request, listener);
			// Removing by value leaves alone a newer request for the same address that started
			// after this one was cancelled.
			downloading.remove(url, request);
			// A cancelled download reports nothing, whatever run returned.
			if (!request.isCancel() && listener != null) {
				final int code = error;
				main.post(() -> {
					if (code == 0) {
						listener.onSuccess(getCacheFile(url).getPath());
					} else {
						listener.onFailed(url, code);
					}
				});
			}
		});
	}

	private int run(THttpRequest request, final FileDownloadListener listener) {
		File target = getCacheFile(request.getUrl());
		File part = new File(target.getPath() + ".part");
		THttpResponse response = null;
		try {
			target.getParentFile().mkdirs();
			response = client.executeRequest(request);
			int status = response.getResponseCode();
			// Only 200 counts as success; a 404 gives -57600 - 404 = -58004.
			if (status != 200) {
				return HttpEngine.ERR_STATUS - status;
			}
			final long total = response.getContentLength();
			long done = 0;
			long start = System.currentTimeMillis();
			InputStream in = response.getResponseStream();
			OutputStream out = new FileOutputStream(part);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					if (request.isCancel()) {
						return 0;
					}
					out.write(buf, 0, n);
					done += n;
					final long current = done;
					// With 512000 of 2048000 bytes done the percent is 25; an unknown or zero
					// length gives 0.
					final int percent = total > 0 ? (int) (done * 100 / total) : 0;
					// Bytes per millisecond since the start, e.g. 512000 bytes in 2000 ms gives
					// 256. The max avoids dividing by zero on a fast first chunk.
					final int speed = (int) (done / Math.max(1, System.currentTimeMillis() - start));
					if (listener != null) {
						main.post(() -> listener.onProgress(current, total, percent, speed));
					}
				}
			} finally {
				out.close();
				in.close();
			}
			return part.renameTo(target) ? 0 : HttpEngine.ERR_IO;
		} catch (IOException e) {
			return HttpEngine.ERR_CONNECT;
		} finally {
			// After a successful rename the .part file is gone, so this only clears one left by a
			// failure or a cancel.
			part.delete();
			if (response != null) {
				response.close();
			}
		}
	}

	public void cancelDownload(String url) {
		// Removing the entry at once makes checkIsDownloading false and lets the address be
		// downloaded again before the worker notices the cancel.
		THttpRequest request = url == null ? null : downloading.remove(url);
		if (request != null) {
			request.cancel();
		}
	}

	/** Cancels every running download and returns their addresses. */
	public ArrayList<String> cancelAllDownload() {
		ArrayList<String> urls = new ArrayList<String>(downloading.keySet());
		for (String url : urls) {
			cancelDownload(url);
		}
		return urls;
	}
}
