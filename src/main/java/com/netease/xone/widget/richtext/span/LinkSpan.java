/*
 * A ClickableSpan that holds the matched address. onClick passes it to the listener when one is
 * set, and updateDrawState draws it underlined in the theme's richtext_link colour.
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
 * Clickable span for a web address in rich text; a tap reports it as PLAIN_TYPE.
 */
public class LinkSpan extends ClickableSpan {

    public final static String LINK_PATTERN = "https?://[\\w\\-./?%&=#:~+]+";

    private String text;
    private RichSpanListener listener;

    public LinkSpan(String text, RichSpanListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        if (listener != null) {
            listener.onSpanClick(widget, text, RichSpanListener.PLAIN_TYPE);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ResourceManager.getInstance((Context) null).getColor(R.color.richtext_link));
        ds.setUnderlineText(true);
    }
}
