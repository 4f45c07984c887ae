/*
 * Stores HTTP cache entries, fetched by URL and deleted by key or entirely.
 */
package com.netease.http.cache;

public interface HttpCacheStore {

	public void addHttpCache(HttpCache hcache);

	public HttpCache getHttpCache(String url);

	public void deleteHttpCache(String urlmd5);

	public void deleteHttpCache();

}
