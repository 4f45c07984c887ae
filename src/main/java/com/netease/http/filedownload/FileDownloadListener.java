/*
 * Receives download progress, then either the saved path on success or a failure code.
 */
package com.netease.http.filedownload;

public interface FileDownloadListener {

	public void onSuccess(String path);

	public void onFailed(String url, int resultCode);

	public void onProgress(long currentBytes, long totalBytes, int percent, int kbPerSecond);

}
