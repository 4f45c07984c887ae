/*
 * A checked exception outside the IOException tree, carrying no state beyond its type.
 */
package com.netease.http;

/**
 * HTTP过程中，网络临时出现异常断开。
 *
 */
public class WithoutNetException extends Exception {

	private static final long serialVersionUID = -7532701838287654753L;

}
