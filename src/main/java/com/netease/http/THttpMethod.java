/*
 * The HTTP request methods a request can name, as plain constants.
 */
package com.netease.http;

/**
 * HTTP的标准方式，可以用在任意的网络请求中。
 * 
 */
public enum THttpMethod{
	GET, POST, PUT, DELETE, HEAD, OPTIONS,
}
