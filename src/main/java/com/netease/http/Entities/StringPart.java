/*
 * Sends a text form field whose value is encoded as UTF-8 once, in the constructor, so
 * writeContent and contentLength use the same bytes and the length is always known.
 */
package com.netease.http.Entities;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A form field of a multipart body, in UTF-8.
 */
public class StringPart extends Part {
	private final byte[] value;

	public StringPart(String name, String value) {
		super(name);
		// A null value becomes the text "null".
		this.value = String.valueOf(value).getBytes(Charset.forName("UTF-8"));
	}

	@Override
	protected String headers() {
		return "Content-Disposition: form-data; name=\"" + name + "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n";
	}

	@Override
	protected void writeContent(OutputStream out) throws IOException {
		out.write(value);
	}

	@Override
	protected long contentLength() {
		return value.length;
	}
}
