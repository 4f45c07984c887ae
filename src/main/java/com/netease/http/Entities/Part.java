/*
 * Writes one multipart part as boundary line, headers, blank line, content and a closing CRLF, and
 * length counts those same bytes ahead so a body's size can be known before it is sent.
 */
package com.netease.http.Entities;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * One part of a multipart/form-data body: its headers, then its content.
 */
public abstract class Part {
	static final Charset ASCII = Charset.forName("US-ASCII");

	protected final String name;

	protected Part(String name) {
		this.name = name;
	}

	/** The Content-Disposition (and Content-Type) lines of the part. */
	protected abstract String headers();

	protected abstract void writeContent(OutputStream out) throws IOException;

	/** Bytes of the content, or -1 when unknown. */
	protected abstract long contentLength();

	void writeTo(OutputStream out, String boundary) throws IOException {
		out.write(("--" + boundary + "\r\n" + headers() + "\r\n").getBytes(Charset.forName("UTF-8")));
		writeContent(out);
		out.write("\r\n".getBytes(ASCII));
	}

	long length(String boundary) {
		long content = contentLength();
		// The second CRLF stands for the one writeTo adds after the content: boundary "b", 40
		// header bytes and 5 content bytes give 5 + 40 + 4 + 5 = 54. An unknown content length
		// makes the whole length unknown.
		return content < 0 ? -1 : ("--" + boundary + "\r\n" + headers() + "\r\n\r\n").getBytes(Charset.forName("UTF-8")).length + content;
	}
}
