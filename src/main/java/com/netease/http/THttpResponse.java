/*
 * Abstracts an HTTP response: its status code, content length and type, body stream, and headers,
 * with close to release it.
 */
package com.netease.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * Response的抽象说明。
 *
 */
public interface THttpResponse {
	
	int getResponseCode() throws IOException;
	
	long getContentLength();
	
	String getContentType();
	
	InputStream getResponseStream() throws IOException;
	
	void close();
	
	String getFirstHeader(String headerName);

}
