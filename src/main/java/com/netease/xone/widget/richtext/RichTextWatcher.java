/*
 * Text watcher for BaseRichEditText that highlights again after each edit that changes the
 * content. beforeTextChanged takes a snapshot of the text, and onTextChanged compares the new text
 * with it; when they differ, it resets the text, restores the cursor and calls highlight.
 */
package com.netease.xone.widget.richtext;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * RichTextWatcher class, this class implements the TextWatcher interface for listening on text changes in TextViews.
 */
class RichTextWatcher implements TextWatcher {

    final BaseRichEditText editText;
    String previousText;

    RichTextWatcher(BaseRichEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, int before, int count) {
        // This check also ends recursion: the setText below fires this watcher again with
        // unchanged content, the snapshot then matches, and nothing more happens.
        if (!(s.toString().equals(previousText))) {
            editText.setText(s.toString());
            // The cursor goes just past the inserted text: inserting 3 characters at offset 5 puts
            // it at 8.
            editText.setSelection(start + count);
            editText.highlight();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Do nothing
    }
}
