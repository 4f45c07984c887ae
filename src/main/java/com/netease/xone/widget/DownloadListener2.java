/*
 * The three callbacks report one package's progress, its completion with the unzipped path, and
 * its failure with a message and a code.
 */
package com.netease.xone.widget;

/**
 * Hears how a tool package comes along: download progress (0-90), unzipping (100), then ready or
 * failed. Called on the main thread, with the tool's id first.
 */
public interface DownloadListener2 {
	void onProgress(String toolId, long loaded, long total, int progress, int status);

	/** The package is unzipped and valid in path. */
	void onFinish(String toolId, String path);

	void onError(String toolId, String error, int code);
}
