/*
 * Stores and looks up cached replies for HttpDataChannel. store writes a reply's body to the file
 * keyed by its address and may add an hcache row. getHttpCache rebuilds an HttpCache from a row
 * whose file still exists. deleteHttpCache removes both the rows and the file.
 */
package com.netease.http.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.cache.CacheManager;
import com.netease.cache.file.StoreFile;
import com.netease.http.HttpDataChannel;
import com.netease.http.THttpRequest;
import com.netease.http.THttpResponse;
import com.netease.http.cache.db.HttpCacheDBOpenHelper;
import com.netease.service.BaseService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Keeps the replies of cached requests: the body in the file cache, one file per address, and a row
 * of the hcache table for requests that record it.
 */
public class HttpCacheManager {

	public static boolean isCached(THttpRequest request) {
		// Only the file flag decides whether a request is cached; the database flag alone changes
		// nothing.
		return request.isCacheFile();
	}

	/**
	 * Writes the reply's body to the request's cache file and records it when asked to. The body goes to a
	 * file of this thread first and then takes the cache file's place, so two replies of one address that
	 * come at once never leave a half-written file for the other's reader.
	 */
	public static HttpCache store(THttpRequest request, THttpResponse response) throws IOException {
		StoreFile file = fileOf(request.getUrl());
		// The thread id keeps two threads that store the same address from writing into one
		// temporary file.
		File part = new File(file.getPath() + "." + Thread.currentThread().getId());
		part.getParentFile().mkdirs();
		InputStream in = response.getResponseStream();
		OutputStream out = new FileOutputStream(part);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			out.close();
			in.close();
		}
		// When the rename fails, the temporary file is removed and the caller gets an IOException,
		// which HttpEngine turns into ERR_IO.
		if (!part.renameTo(new File(file.getPath()))) {
			part.delete();
			throw new IOException("cache file " + file.getPath());
		}
		String charset = HttpDataChannel.charsetOf(response.getContentType());
		if (request.isCacheDatabase()) {
			ContentValues values = new ContentValues();
			values.put("url", request.getUrl());
			values.put("path", file.getPath());
			values.put("charset", charset);
			values.put("c_type", response.getContentType());
			values.put("c_length", response.getContentLength());
			// getHttpCache later reads only the charset of the first matching row and takes the
			// file from fileOf, not from the stored path.
			db().insert("hcache", null, values);
		}
		return new HttpCache(request.getUrl(), file, charset);
	}

	/** The recorded reply for the address, or null. */
	public static HttpCache getHttpCache(String url) {
		Cursor c = db().query("hcache", new String[] { "charset" }, "url=?", new String[] { url }, null, null, null);
		try {
			StoreFile file = fileOf(url);
			return c.moveToFirst() && file.exists() ? new HttpCache(url, file, c.getString(0)) : null;
		} finally {
			c.close();
		}
	}

	/** Drops the request's cached reply (one that could not be read, for instance). */
	public static void deleteHttpCache(THttpRequest request) {
		db().delete("hcache", "url=?", new String[] { request.getUrl() });
		fileOf(request.getUrl()).delete();
	}

	private static StoreFile fileOf(String url) {
		// Keyed by "http:" plus the address, a key distinct from FileDownloadManager's "download:"
		// keys and from the bare address that ImageManager uses.
		return CacheManager.getStoreFile("http:" + url);
	}

	private static SQLiteDatabase db() {
		return HttpCacheDBOpenHelper.getInstance(BaseService.getServiceContext()).getWritableDatabase();
	}
}
