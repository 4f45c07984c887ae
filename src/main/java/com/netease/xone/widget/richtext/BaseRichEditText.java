/*
 * An EditText that runs its own RichTextParser over its contents and receives each regex match
 * through onMatch, which subclasses implement to attach spans. Patterns come in through
 * addPattern, highlight scans the current text, and a RichTextWatcher highlights again after edits
 * that change the content. Turning rich mode off detaches the match listener, so the parser's
 * applyPatterns then returns without scanning.
 */
package com.netease.xone.widget.richtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A basic RichTextComponent implement, takes in charge of those boring things
 */
public abstract class BaseRichEditText extends EditText implements RichTextComponent, RichMatchListener {

    private RichTextParser parser = new RichTextParser();

    public BaseRichEditText(Context context) {
        this(context, null);
    }


    public BaseRichEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public BaseRichEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // applyPatterns returns at once while no match listener is set, so this registration is
        // what turns highlighting on by default.
        parser.setMatchListener(this);

        //Add a watcher into the edit text
        this.addTextChangedListener(new RichTextWatcher(this));
    }

    @Override
    public void highlight() {
        parser.applyPatterns(this.getText());
    }

    @Override
    public void setRichText(CharSequence text) {
        // setText already passes through the RichTextWatcher, but the watcher skips text equal to
        // what was there before; this explicit highlight covers that case.
        this.setText(text);
        highlight();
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
}
