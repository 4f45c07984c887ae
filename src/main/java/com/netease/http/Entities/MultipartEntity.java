/*
 * Builds a multipart/form-data body from its parts, with a fresh random boundary for each
 * instance. Length and writing skip null parts in the same way and both end with the closing
 * delimiter, so the computed length covers the same parts as the written body. The body can be
 * written any number of times, and getContent buffers all of it in memory.
 */
package com.netease.http.Entities;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A multipart/form-data body made of parts; a null part is left out.
 */
public class MultipartEntity extends AbstractHttpEntity {
	private final Part[] parts;
	private final String boundary = "----XoneBoundary" + UUID.randomUUID().toString().replace("-", "");

	public MultipartEntity(Part[] parts) {
		this.parts = parts;
		setContentType("multipart/form-data; boundary=" + boundary);
	}

	@Override
	public boolean isRepeatable() {
		return true;
	}

	@Override
	public long getContentLength() {
		// Closing delimiter: the boundary is 48 characters (16 fixed plus 32 hex digits), so this
		// line is 54 bytes.
		long total = ("--" + boundary + "--\r\n").length();
		for (Part p : parts) {
			if (p != null) {
				long l = p.length(boundary);
				// One part of unknown length makes the length of the whole body unknown.
				if (l < 0) {
					return -1;
				}
				total += l;
			}
		}
		return total;
	}

	@Override
	public InputStream getContent() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		writeTo(out);
		return new java.io.ByteArrayInputStream(out.toByteArray());
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		for (Part p : parts) {
			if (p != null) {
				p.writeTo(out, boundary);
			}
		}
		out.write(("--" + boundary + "--\r\n").getBytes(Part.ASCII));
		out.flush();
	}

	@Override
	public boolean isStreaming() {
		return false;
	}
}
