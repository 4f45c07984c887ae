/*
 * Adapts java.util.Base64's decoder to Coder. Each process call strips white space from its chunk,
 * decodes the chunk whole, and copies the bytes into the caller's output buffer, setting
 * outputLength.
 */
package com.netease.x3.gametutorials.util;

/**
 * Base64 decoder of Base64.decode: white space is skipped, padding may be left out; the URL_SAFE
 * flag picks the URL-safe alphabet. Any other character makes process return false.
 */
class Decoder extends Coder {
    private final java.util.Base64.Decoder decoder;

    Decoder(int flags, byte[] output) {
        this.output = output;
        decoder = (flags & Base64.URL_SAFE) != 0 ? java.util.Base64.getUrlDecoder() : java.util.Base64.getDecoder();
    }

    @Override
    public boolean process(byte[] input, int offset, int len, boolean finish) {
        StringBuilder text = new StringBuilder(len);
        for (int i = offset; i < offset + len; i++) {
            // Each byte is mapped to a char from 0 to 255, so a non-ASCII byte becomes a character
            // that the decoder rejects.
            char c = (char) (input[i] & 0xff);
            if (!Character.isWhitespace(c)) {
                text.append(c);
            }
        }
        byte[] bytes;
        try {
            bytes = decoder.decode(text.toString());
        } catch (IllegalArgumentException e) {
            return false;
        }
        // The output buffer is the caller's and is never grown: too small a buffer gives false and
        // leaves outputLength unchanged.
        if (bytes.length > output.length) {
            return false;
        }
        System.arraycopy(bytes, 0, output, 0, bytes.length);
        outputLength = bytes.length;
        return true;
    }

    @Override
    public int maxOutputSize(int len) {
        // Four characters give at most three bytes, plus a margin: a len of 8 gives 16.
        return len * 3 / 4 + 10;
    }
}
