/*
 * Maps touch points in a TextView to the ClickableSpans in its text: a press selects the span
 * under the finger and a release fires that span's onClick. One lazily created instance is shared
 * by every caller of getInstance. For a press or release that misses every span, the selection is
 * cleared and false is returned; all other actions also return false.
 */
package com.netease.xone.widget.richtext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Extends LinkMovementMethod's capabilities to fit over riched clickable span
 */
public class RichLinkMovementMethod extends LinkMovementMethod {

    private static RichLinkMovementMethod instance;

    /**
     * Created on the first call; every later call returns that same object.
     */
    public static RichLinkMovementMethod getInstance() {
        if (instance == null) {
            instance = new RichLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Turns view coordinates into layout coordinates by removing padding and then adding
            // scroll, so text scrolled out of view still maps correctly. Example: a touch at y=120
            // with 20px top padding and scrollY 300 gives layout y=400.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width query at off returns every ClickableSpan covering that offset; when
            // several overlap only the first is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Selecting the span's range on press highlights it while the finger is down.
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                return true;
            } else {
                // Clearing the selection on a miss removes any highlight left by an earlier press.
                Selection.removeSelection(buffer);
            }
        }
        return false;
    }
}
