package com.netease.xone.widget.richtext;

import android.view.View;

/**
 * Interface definition of a callback to be invoked when a rich text span is clicked.
 */
public interface RichSpanListener {

    /**
     * Values passed as richSpanType to onSpanClick; each span class reports one of them.
     */
    int MENTION_TYPE = 1;
    int TOPIC_TYPE = 2;
    int PLAIN_TYPE = 3;
    int EMPHASIS_TYPE = 4;
    int AUDIO_TYPE = 5;
    int PICTURE_TYPE = 6;

    /**
     * Each flag is a single bit; FLAG_ALL is their OR, 1+2+4+8+16+32+64 = 127.
     */
    int FLAG_BIT_1 = 1;
    int FLAG_BIT_2 = 1 << 1;
    int FLAG_BIT_4 = 1 << 2;
    int FLAG_BIT_8 = 1 << 3;
    int FLAG_BIT_16 = 1 << 4;
    int FLAG_BIT_32 = 1 << 5;
    int FLAG_BIT_64 = 1 << 6;
    int FLAG_ALL = 127;

    /**
     * Called when rich text span is clicked.
     *
     * @param clickedContent     the text content of clickable span.
     * @param richSpanType       the type of clickable span.
     * @return true if the listener consumed the click, false otherwise
     *
     */
    boolean onSpanClick(View view, String clickedContent, int richSpanType);
}
