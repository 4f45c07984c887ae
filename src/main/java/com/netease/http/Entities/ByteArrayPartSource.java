/*
 * Serves an in-memory byte array as a named multipart part source; each createInputStream call
 * returns a fresh stream over the same array.
 */
package com.netease.http.Entities;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class ByteArrayPartSource implements PartSource {

	private byte[] data;
	private String fileName;

	public ByteArrayPartSource(String fileName, byte[] data) {
		this.fileName = fileName;
		this.data = data;
	}
	public long getLength() {
		return data.length;
	}

	public String getFileName() {
		return fileName;
	}

	public InputStream createInputStream() {
		return new ByteArrayInputStream(data);
	}

}
