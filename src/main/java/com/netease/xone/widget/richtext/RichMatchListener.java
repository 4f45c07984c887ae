package com.netease.xone.widget.richtext;

/**
 * The callback listener that user needs to implement to receive a callback when a pattern has been matched.
 */
public interface RichMatchListener {

    /**
     * Called for every pattern that has occurred in the text.
     *
     * @param pattern The pattern that has been found
     * @param start   The start character position of the pattern match
     * @param end     The end character position of the pattern match
     */
    void onMatch(String pattern, int start, int end);
}
