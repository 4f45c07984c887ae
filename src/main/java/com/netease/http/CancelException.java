/*
 * An IOException subtype adding no state, so any IOException handler catches it.
 */
package com.netease.http;

import java.io.IOException;

/**
 * 执行网络请求抛出的异常。
 * 
 */
public class CancelException extends IOException {
	private static final long serialVersionUID = 1L;
}
