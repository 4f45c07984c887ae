/*
 * A read-only TextView that highlights registered regex patterns through its RichTextParser and
 * hands each match to the subclass's onMatch so it can attach spans. setRichText stores the text
 * as spannable, scans it, then installs RichLinkMovementMethod and turns off the view's own focus
 * and click handling so that only taps on spans react. setStaticText gives plain text the same
 * touch setup without scanning it.
 */
package com.netease.xone.widget.richtext;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A basic RichTextComponent implement, takes in charge of those boring things
 */
public abstract class BaseRichTextView extends TextView implements RichTextComponent, RichMatchListener {

    protected RichTextParser parser = new RichTextParser();

    public BaseRichTextView(Context context) {
        this(context, null, 0);
    }

    public BaseRichTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRichTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        parser.setMatchListener(this);
    }

    @Override
    public void highlight() {
        // applyPatterns needs a Spannable, and subclasses attach spans into getText(); setting the
        // text again as SPANNABLE makes getText() return one, so the cast below cannot fail.
        if (!(this.getText() instanceof Spannable))
            this.setText(getText(), TextView.BufferType.SPANNABLE);
        parser.applyPatterns((Spannable) this.getText());
    }

    @Override
    public void setRichText(CharSequence text) {
        this.setText(text, TextView.BufferType.SPANNABLE);
        highlight();
        // setMovementMethod switches focusable, clickable and long-clickable back on, so the three
        // calls after it must follow it to take effect; the movement method still receives touches
        // and routes them to ClickableSpans.
        setMovementMethod(RichLinkMovementMethod.getInstance());
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }

    @Override
    public void addPattern(String pattern) {
        parser.addPattern(pattern);
    }

    @Override
    public void setRichEnabled(boolean enabled) {
        if (enabled) {
            parser.setMatchListener(this);
        } else {
            parser.setMatchListener(null);
        }
    }

    /**
     * The text is set without a pattern scan, so only spans already present in it can be tapped.
     */
    public void setStaticText(String text) {
        super.setText(text);
        setMovementMethod(RichLinkMovementMethod.getInstance());
        setFocusable(false);
        setClickable(false);
        setLongClickable(false);
    }
}
