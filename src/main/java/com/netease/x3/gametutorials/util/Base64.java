/*
 * Base64 codec whose work is done by Decoder and Encoder objects. The public methods size each
 * output buffer up front and run process once with finish set.
 */
package com.netease.x3.gametutorials.util;

import java.io.UnsupportedEncodingException;

/**
 * Utilities for encoding and decoding the Base64 representation of binary data.
 */
public class Base64 {
	/**
	 * Flag values are distinct bits, so they can be combined with bitwise OR.
	 */
	public static final int DEFAULT = 0;
	public static final int NO_PADDING = 1;
	public static final int NO_WRAP = 2;
	public static final int CRLF = 4;
	public static final int URL_SAFE = 8;
	public static final int NO_CLOSE = 16;

	private Base64() {
	}

	public static byte[] decode(String str, int flags) {
		// str.getBytes() uses the platform default charset.
		return decode(str.getBytes(), flags);
	}

	public static byte[] decode(byte[] input, int flags) {
		return decode(input, 0, input.length, flags);
	}

	public static byte[] decode(byte[] input, int offset, int len, int flags) {
		// len*3/4 is an upper bound on the decoded size: 4 input chars give at most 3 bytes. For
		// example, 8 chars give a 6-byte buffer.
		Decoder decoder = new Decoder(flags, new byte[len * 3 / 4]);
		if (!decoder.process(input, offset, len, true)) {
			throw new IllegalArgumentException("bad base-64");
		}
		byte[] result = null;
		// The result is trimmed when padding, whitespace or a short final group leave fewer bytes
		// than reserved.
		if (decoder.outputLength == decoder.output.length) {
			result = decoder.output;
		} else {
			result = new byte[decoder.outputLength];
			System.arraycopy(decoder.output, 0, result, 0, decoder.outputLength);
		}
		return result;
	}

	public static String encodeToString(byte[] input, int flags) {
		try {
			// US-ASCII is a standard charset every Java runtime supports, so the AssertionError
			// marks an unreachable case.
			return new String(encode(input, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public static String encodeToString(byte[] input, int offset, int len, int flags) {
		try {
			return new String(encode(input, offset, len, flags), "US-ASCII");
		} catch (UnsupportedEncodingException e) {
			throw new AssertionError(e);
		}
	}

	public static byte[] encode(byte[] input, int flags) {
		return encode(input, 0, input.length, flags);
	}

	public static byte[] encode(byte[] input, int offset, int len, int flags) {
		Encoder encoder = new Encoder(flags, null);
		// Each full 3-byte group gives 4 chars. A partial group adds 4 chars when padding,
		// otherwise 2 or 3. For example, len 10 with padding gives 12 + 4 = 16.
		int output_len = len / 3 * 4;
		if (encoder.doPadding) {
			if (len % 3 > 0) {
				output_len += 4;
			}
		} else {
			switch (len % 3) {
				case 0:
					break;
				case 1:
					output_len += 2;
					break;
				case 2:
					output_len += 3;
					break;
			}
		}
		if (encoder.doNewline && len > 0) {
			// One line break is added per started 57-byte input chunk, two bytes when CR is
			// included. For example, len 10 adds 1, for 17 in total.
			output_len += (((len - 1) / 57) + 1)
					* (encoder.doCr ? 2 : 1);
		}
		encoder.output = new byte[output_len];
		encoder.process(input, offset, len, true);
		// The precomputed size must equal what the encoder actually wrote, because encoder.output
		// is returned without trimming.
		assert encoder.outputLength == output_len;
		return encoder.output;
	}

}
