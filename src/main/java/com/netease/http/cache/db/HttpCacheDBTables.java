/*
 * Lists the tables of the HTTP cache database; HttpCacheManager uses hcache.
 */
package com.netease.http.cache.db;

/**
 * The tables of the HTTP cache database.
 */
public class HttpCacheDBTables {
	public static final String[] TableNames = { "hcache" };
}
