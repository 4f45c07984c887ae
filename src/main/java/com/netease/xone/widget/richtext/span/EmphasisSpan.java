/*
 * Clickable span for text wrapped in asterisks; it draws the text in the themed link color and
 * reports taps to its RichSpanListener as EMPHASIS_TYPE, together with the text given at
 * construction. Without a listener, taps do nothing.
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
 * Clickable span for emphasized text, drawn in the rich text link color.
 */
public class EmphasisSpan extends ClickableSpan {

    /**
     * Group 1 is one or more characters that are neither asterisks nor whitespace: "*hot*" matches
     * with group "hot", but "*two words*" does not match.
     */
    public final static String EMPHASIS_PATTERN = "[\\*]([^\\*\\s]+)[\\*]";

    private String text;
    private RichSpanListener listener;

    public EmphasisSpan() {
    }

    public EmphasisSpan(String text, RichSpanListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onSpanClick(widget, text, RichSpanListener.EMPHASIS_TYPE);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default underline, so emphasized text is only
        // recolored.
        ds.setColor(ResourceManager.getInstance((Context) null).getColor(R.color.richtext_link));
    }
}
