/*
 * Describes one file field of a multipart body. The constructor checks the file up front, headers
 * gives the Content-Disposition and Content-Type lines, and writeContent streams the file in 8 KB
 * chunks.
 */
package com.netease.http.Entities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file of a multipart body.
 */
public class FilePart extends Part {
	private final String fileName;
	private final File file;
	private final String contentType;

	public FilePart(String name, File file) throws FileNotFoundException {
		this(name, file.getName(), file, null, null);
	}

	/** The charset is not used: the file is sent as its bytes. */
	public FilePart(String name, String fileName, File file, String contentType, String charset)
			throws FileNotFoundException {
		super(name);
		// A null file, or anything that is not a regular file such as a directory, is rejected at
		// construction rather than when the body is written.
		if (file == null || !file.isFile()) {
			throw new FileNotFoundException(String.valueOf(file));
		}
		this.fileName = fileName;
		this.file = file;
		// A missing content type falls back to the generic binary type.
		this.contentType = contentType == null ? "application/octet-stream" : contentType;
	}

	@Override
	protected String headers() {
		return "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\nContent-Type: "
				+ contentType + "\r\n";
	}

	@Override
	protected void writeContent(OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
		} finally {
			in.close();
		}
	}

	@Override
	protected long contentLength() {
		// The size is read when this is called, so it matches the bytes written only if the file
		// does not change in between.
		return file.length();
	}
}
