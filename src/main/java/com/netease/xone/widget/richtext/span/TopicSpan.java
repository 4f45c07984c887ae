/*
 * Clickable span for topics; it draws the text in the themed link color and reports taps with its
 * stored text as TOPIC_TYPE to the RichSpanListener. No listener means taps are ignored.
 */
package com.netease.xone.widget.richtext.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.widget.richtext.RichSpanListener;
import com.netease.xone.xym.R;

/**
 * Clickable span for topics, drawn in the rich text link color.
 */
public class TopicSpan extends ClickableSpan {

    /**
     * Each bracket is a character class holding only '#', so one '#' is needed on each side:
     * "#news#" gives group "news", and any space or punctuation inside breaks the match.
     */
    public static final String TOPIC_PATTERN = "[##]([\u4e00-\u9fa5a-zA-Z0-9]+)[##]";

    private String text;
    private RichSpanListener listener;

    public TopicSpan() {
    }

    public TopicSpan(String text, RichSpanListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onSpanClick(widget, text, RichSpanListener.TOPIC_TYPE);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Skipping super means no underline, so topic text is set apart by color alone.
        ds.setColor(ResourceManager.getInstance((Context) null).getColor(R.color.richtext_link));
    }
}
