/*
 * Gives a DiscussTextView an author and a rich string, clicks every clickable span in text order,
 * and checks the "type:content" each click reports. The author name becomes a leading @ann span of
 * type 1, followed by the link (3), the #topic# (2) and the *subject* (4). The emoticon marker
 * becomes a single image span.
 */
package com.netease.xone.widget.richtext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Rich text: links, @names, #topics#, *subjects* and emoticons become spans; taps reach the handler. */
@RunWith(RobolectricTestRunner.class)
public class DiscussTextViewTest {
    @Test
    public void spansReportTheirTextAndType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DiscussTextView view = new DiscussTextView(activity);
        final List<String> taps = new ArrayList<String>();
        view.setClickHandler(new RichSpanListener() {
            public boolean onSpanClick(View v, String content, int type) {
                taps.add(type + ":" + content);
                return true;
            }
        });
        view.setAuthorName("ann");
        view.setRichText("go http://a.example/x #news# *lol* now [emoticon3]");

        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so the spans are sorted by start before clicking,
        // which keeps the expected list stable.
        java.util.Arrays.sort(spans, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        for (ClickableSpan span : spans) {
            span.onClick(view);
        }
        assertEquals("[1:@ann, 3:http://a.example/x, 2:#news#, 4:*lol*]", taps.toString());
        ImageSpan[] emoticons = text.getSpans(0, text.length(), ImageSpan.class);
        assertEquals(1, emoticons.length);
        // The image span starts where "[emoticon3]" begins at the end of the text, so the marker
        // text stays in place under the image.
        assertEquals(text.length() - "[emoticon3]".length(), text.getSpanStart(emoticons[0]));
    }
}
