/*
 * Holds what THttpClient needs to send one request, plus flags read elsewhere: the cache flags by
 * HttpCacheManager, and the cancel flag by HttpEngine and FileDownloadManager. The header list is
 * created on the first addHeader call, so getRequestHeaders returns null until then.
 */
package com.netease.http;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.HttpEntity;

/**
 * One HTTP request: address, method, headers and body, as THttpClient sends it. A cancelled request
 * stops following redirects and its reply is dropped.
 */
public class THttpRequest {
	private String url;
	private THttpMethod method;
	private HttpEntity entity;
	private List<THttpHeader> headers;
	/**
	 * Volatile because cancel() is called from threads other than the one running the request.
	 */
	private volatile boolean cancel;
	private boolean cacheFile;
	private boolean cacheDatabase;

	public THttpRequest(String url, THttpMethod method) {
		this.url = url;
		this.method = method;
	}

	public String getUrl() {
		return url;
	}

	public THttpMethod getMethod() {
		return method;
	}

	public HttpEntity getHttpEntity() {
		return entity;
	}

	public void setHttpEntity(HttpEntity entity) {
		this.entity = entity;
	}

	public void addHeader(String name, String value) {
		if (headers == null) {
			headers = new LinkedList<THttpHeader>();
		}
		headers.add(new THttpHeader(name, value));
	}

	public List<THttpHeader> getRequestHeaders() {
		return headers;
	}

	/** Whole-body requests only: no Range header is sent. */
	public boolean isDivided() {
		return false;
	}

	public long getRangeStart() {
		return 0;
	}

	public long getRangeEnd() {
		return 0;
	}

	/** Follows every redirect to the address the server gives; the request then has that address. */
	public String onRedirectUrl(String redirect, THttpRequest request) {
		// After this runs, getUrl returns the redirect target, so whatever is keyed by getUrl
		// afterwards, such as the cache file, uses the final address.
		url = redirect;
		return redirect;
	}

	/** The reply's body is kept in a file of the cache and handed on as an HttpCache. */
	public void setCacheFile() {
		cacheFile = true;
	}

	public boolean isCacheFile() {
		return cacheFile;
	}

	/** The cached reply is recorded, so it can stand in when the network fails. */
	public void setCacheDatabase() {
		// Has effect only together with setCacheFile, since HttpCacheManager.isCached looks at the
		// file flag alone.
		cacheDatabase = true;
	}

	public boolean isCacheDatabase() {
		return cacheDatabase;
	}

	public void cancel() {
		cancel = true;
	}

	public boolean isCancel() {
		return cancel;
	}
}
