/*
 * An HTTP header as a key-value pair; all behavior is inherited from KeyValuePair.
 */
package com.netease.http;

import com.netease.util.KeyValuePair;

/**
 * HTTP的标准的Header
 *
 */
public class THttpHeader extends KeyValuePair{
	
	public THttpHeader(String key, String value) {
		super(key, value);
	}
	
}
