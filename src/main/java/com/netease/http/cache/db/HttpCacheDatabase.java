/*
 * Gives the file name of the HTTP cache database.
 */
package com.netease.http.cache.db;

/**
 * The database of the HTTP cache.
 */
public class HttpCacheDatabase {
	public static final String DataBaseName = "httpcache.db";
}
