/*
 * Built by HttpCacheManager for a stored or recorded reply; the constructor sets the public
 * fields.
 */
package com.netease.http.cache;

import com.netease.cache.file.StoreFile;

/**
 * A reply kept on disk: the address it answered, the file holding its body and the body's charset.
 */
public class HttpCache {
	public String Url;
	public StoreFile LocalFile;
	public String Charset;

	public HttpCache(String url, StoreFile localFile, String charset) {
		Url = url;
		LocalFile = localFile;
		Charset = charset;
	}
}
