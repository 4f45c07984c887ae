/*
 * Executes each request on a pool thread. The client sends it, and a 2xx reply goes through
 * onPreReceived into onReceived. Any other status, or an exception, becomes an error code that
 * goes through onPreError into onError. The response is closed only after the success callbacks
 * return. A request cancelled before its turn gets no callback at all.
 */
package com.netease.http;

import com.netease.http.httpclient.THttpClient;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.cookie.Cookie;
import org.apache.http.conn.ConnectTimeoutException;

/**
 * Runs HTTP requests on its own threads through one THttpClient, whose cookies are kept under this
 * engine's name. Each reply goes to the request's HttpCallBack: onPreReceived then onReceived, or
 * onPreError then onError with a network error code.
 */
public class HttpEngine {
	/** No connection could be made (no network, unknown host, refused). */
	public static final int ERR_CONNECT = -61408;
	/** The server did not answer in time. */
	public static final int ERR_TIMEOUT = -61409;
	/** The exchange broke off. */
	public static final int ERR_IO = -61410;
	/** Base of the codes for an HTTP status that is not a success: ERR_STATUS - status. */
	public static final int ERR_STATUS = -57600;

	private final THttpClient client;
	private final ThreadPoolExecutor executor;

	public HttpEngine(String name, int coreThreads, int maxThreads) {
		client = new THttpClient(name);
		final AtomicInteger n = new AtomicInteger();
		// Core and maximum sizes are both maxThreads, so up to that many requests run at once and
		// the rest wait in the unbounded queue. Idle threads end after 30 seconds.
		executor = new ThreadPoolExecutor(maxThreads, maxThreads, 30, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), r -> {
					Thread t = new Thread(r, "http-" + n.incrementAndGet());
					t.setDaemon(true);
					return t;
				});
		executor.allowCoreThreadTimeOut(true);
	}

	public void sendRequest(final THttpRequest request, final HttpCallBack callBack) {
		executor.execute(() -> execute(request, callBack));
	}

	void execute(THttpRequest request, HttpCallBack callBack) {
		if (request.isCancel()) {
			return;
		}
		THttpResponse response = null;
		int error;
		try {
			response = client.executeRequest(request);
			int status = response.getResponseCode();
			if (status >= 200 && status < 300) {
				// onPreReceived must finish with the body before returning, since the finally
				// block closes the response right after onReceived.
				callBack.onReceived(request, status, callBack.onPreReceived(request, status, response));
				return;
			}
			// A 404 gives -57600 - 404 = -58004.
			error = ERR_STATUS - status;
		} catch (ConnectException | ConnectTimeoutException | UnknownHostException e) {
			error = ERR_CONNECT;
		} catch (SocketTimeoutException e) {
			error = ERR_TIMEOUT;
		} catch (IOException | RuntimeException e) {
			error = ERR_IO;
		} finally {
			if (response != null) {
				response.close();
			}
		}
		Object data = null;
		try {
			// A fallback that fails is treated as no fallback data.
			data = callBack.onPreError(request, error, null);
		} catch (IOException e) {
			data = null;
		}
		callBack.onError(request, error, data);
	}

	public static String getHttpCookie(String url) {
		return THttpClient.getHttpCookie(url);
	}

	public static List<Cookie> getHttpCookies(String url) {
		return THttpClient.getHttpCookies(url);
	}
}
