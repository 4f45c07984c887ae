/*
 * Contract for sending a THttpRequest and getting back a THttpResponse, plus shared header names;
 * both response classes read CONTENT_ENCODING to decide whether to unwrap gzip.
 */
package com.netease.http.httpclient;

import com.netease.http.THttpRequest;
import com.netease.http.THttpResponse;

import java.io.IOException;

public interface THttp {
	final static String LOCAL_PARAM_TAG = "%local";
	
	final static String ACCEPT_ENCODING = "Accept-Encoding";
	final static String CONTENT_ENCODING = "Content-Encoding";
	final static String CONTENT_LENGTH = "Content-Length";
	
	public final static String GZIP_DEFLATE = "gzip, deflate";

	public THttpResponse executeRequest(THttpRequest req)
			throws IOException;

	public void close();
}
