package com.netease.x3.gametutorials.util;

/**
 * Parent class of encoder/decoder classes.
 */
abstract class Coder {
    /**
     * After calling process(), contains the result of the encoding/decoding.
     */
    public byte[] output;

    /**
     * After calling process(), indicates how many bytes at the beginning
     * of output are valid.
     */
    public int outputLength;

    /**
     * Encode/decode another block of input data. If <code>finish</code> is
     * true, also finish the encoding/decoding operation.
     * @return true on success, false if the input was invalid.
     */
    public abstract boolean process(byte[] input, int offset,
            int len, boolean finish);

    /**
     * Returns the maximum size of the output length given
     * a particular input length.
     */
    public abstract int maxOutputSize(int len);
}
