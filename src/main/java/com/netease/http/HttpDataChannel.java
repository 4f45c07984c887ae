/*
 * Bridges transactions to HttpEngine. sendRequest files the transaction under its request and
 * hands the request to the engine with this channel as callback. On the engine's thread the onPre
 * methods turn a reply into a String or an HttpCache, or an error into a cached fallback.
 * onReceived and onError then take the transaction out of the pending map and report to it.
 */
package com.netease.http;

import com.netease.http.cache.HttpCache;
import com.netease.http.cache.HttpCacheManager;
import com.netease.task.AsyncTransaction;
import com.netease.task.DataChannel;
import com.netease.task.TransactionEngine;
import com.netease.task.example.StringAsyncTransaction;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Carries the requests of a TransactionEngine's transactions over an HttpEngine and hands each
 * reply back to its transaction: the body as text, or as an HttpCache for requests that are cached.
 * A cached request that fails on the network gets its last cached reply.
 */
public class HttpDataChannel implements DataChannel, HttpCallBack {
	/** The request was not built (nothing to send). */
	public static final int ERR_NO_REQUEST = 4098;

	private final TransactionEngine transactionEngine;
	private final HttpEngine httpEngine;
	/**
	 * THttpRequest does not override equals, so each entry is found only by the very request
	 * object it was sent with.
	 */
	private final Map<THttpRequest, AsyncTransaction> pending = new ConcurrentHashMap<THttpRequest, AsyncTransaction>();

	public HttpDataChannel(TransactionEngine transactionEngine, HttpEngine httpEngine) {
		this.transactionEngine = transactionEngine;
		this.httpEngine = httpEngine;
	}

	@Override
	public TransactionEngine getTransactionEngine() {
		return transactionEngine;
	}

	@Override
	public void sendRequest(Object request, AsyncTransaction transaction) {
		if (!(request instanceof THttpRequest)) {
			// A null or foreign request object fails at once with no data, and nothing is sent.
			transaction.onResponseError(ERR_NO_REQUEST, null);
			return;
		}
		// Filed before sending, so a reply that comes back at once on an engine thread still finds
		// its transaction.
		pending.put((THttpRequest) request, transaction);
		httpEngine.sendRequest((THttpRequest) request, this);
	}

	@Override
	public Object onPreReceived(THttpRequest httpRequest, int tag, THttpResponse data) throws IOException {
		// Runs while the response is still open, so the body must be read here: cached requests
		// store it to disk, and the rest read it as text in the charset from Content-Type.
		if (HttpCacheManager.isCached(httpRequest)) {
			return HttpCacheManager.store(httpRequest, data);
		}
		return StringAsyncTransaction.readString(null, data.getResponseStream(), charsetOf(data.getContentType()));
	}

	@Override
	public Object onPreError(THttpRequest httpRequest, int errorCode, Object data) throws IOException {
		// HttpEngine passes null data here. A cached request gets its last recorded reply instead,
		// or null when none was recorded or its file is gone.
		return HttpCacheManager.isCached(httpRequest) ? HttpCacheManager.getHttpCache(httpRequest.getUrl()) : data;
	}

	@Override
	public boolean onReceived(THttpRequest httpRequest, int tag, Object data) {
		AsyncTransaction t = pending.remove(httpRequest);
		if (t != null) {
			t.onResponseSuccess(data);
		}
		return t != null;
	}

	@Override
	public boolean onReceived(List<THttpRequest> requests, int tag, Object data) {
		boolean any = false;
		for (THttpRequest r : requests) {
			any |= onReceived(r, tag, data);
		}
		return any;
	}

	@Override
	public boolean onError(THttpRequest httpRequest, int errorCode, Object data) {
		AsyncTransaction t = pending.remove(httpRequest);
		if (t != null) {
			// A cached reply stands in for the failure and reaches the transaction as a success,
			// looking the same as a fresh cached reply.
			if (data instanceof HttpCache) {
				t.onResponseSuccess(data);
			} else {
				t.onResponseError(errorCode, data);
			}
		}
		return t != null;
	}

	@Override
	public boolean onError(List<THttpRequest> requests, int errorCode, Object data) {
		boolean any = false;
		for (THttpRequest r : requests) {
			any |= onError(r, errorCode, data);
		}
		return any;
	}

	/** The charset of a Content-Type value, UTF-8 when it names none. */
	public static String charsetOf(String contentType) {
		if (contentType != null) {
			int i = contentType.toLowerCase().indexOf("charset=");
			if (i >= 0) {
				// For text/html; charset="GBK" the text after charset= is "GBK" with its quotes,
				// and removing them gives GBK.
				return contentType.substring(i + 8).replace("\"", "").trim();
			}
		}
		return "UTF-8";
	}
}
