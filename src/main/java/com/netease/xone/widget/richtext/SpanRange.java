package com.netease.xone.widget.richtext;

/**
 * This class define the range and text of span
 */
class SpanRange {
    /**
     * Plain holder for a matched span's text and its start and end offsets.
     */
    String text;
    int start;
    int end;
}
