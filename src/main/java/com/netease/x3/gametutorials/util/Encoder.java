/*
 * Adapts java.util.Base64's encoder to Coder. The flags pick the alphabet, padding and line breaks
 * once, in the constructor. Each process call encodes its chunk whole and copies it into the
 * output buffer in lines of LINE_LENGTH, setting outputLength.
 */
package com.netease.x3.gametutorials.util;

/**
 * Base64 encoder of Base64.encode: the standard or URL-safe alphabet of java.util.Base64, with
 * padding, and a line break after every 76 characters and at the end unless NO_WRAP is set.
 */
class Encoder extends Coder {
    static final int LINE_LENGTH = 76;

    final boolean doPadding;
    final boolean doNewline;
    final boolean doCr;
    private final java.util.Base64.Encoder encoder;

    Encoder(int flags, byte[] output) {
        this.output = output;
        doPadding = (flags & Base64.NO_PADDING) == 0;
        doNewline = (flags & Base64.NO_WRAP) == 0;
        doCr = (flags & Base64.CRLF) != 0;
        java.util.Base64.Encoder e = (flags & Base64.URL_SAFE) != 0 ? java.util.Base64.getUrlEncoder()
                : java.util.Base64.getEncoder();
        // NO_PADDING drops the trailing "=" through withoutPadding.
        encoder = doPadding ? e : e.withoutPadding();
    }

    @Override
    public boolean process(byte[] input, int offset, int len, boolean finish) {
        // Copied because java.util.Base64 encodes a whole array, not a range.
        byte[] chunk = new byte[len];
        System.arraycopy(input, offset, chunk, 0, len);
        byte[] text = encoder.encode(chunk);
        int op = 0;
        // 100 characters of text give a line of 76 and a line of 24, each followed by "\n", or
        // "\r\n" with CRLF: 102 or 104 bytes out.
        for (int i = 0; i < text.length; i += LINE_LENGTH) {
            int n = Math.min(LINE_LENGTH, text.length - i);
            System.arraycopy(text, i, output, op, n);
            op += n;
            if (doNewline) {
                if (doCr) {
                    output[op++] = '\r';
                }
                output[op++] = '\n';
            }
        }
        outputLength = op;
        return true;
    }

    @Override
    public int maxOutputSize(int len) {
        // Used by the caller to size the output buffer: a len of 57 gives 101.
        return len * 8 / 5 + 10;
    }
}
