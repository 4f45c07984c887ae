/*
 * Registers six patterns with BaseRichTextView. setRichText adds the author mention when it is
 * needed and hands the text to the base class, which reports each match to onMatch. onMatch picks
 * the span kind by the pattern that matched. A range already covered by a ClickableSpan is
 * skipped, so whichever match is applied first keeps that range.
 */
package com.netease.xone.widget.richtext;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.netease.xone.widget.richtext.span.EmoticonSpans;
import com.netease.xone.widget.richtext.span.EmphasisSpan;
import com.netease.xone.widget.richtext.span.LinkSpan;
import com.netease.xone.widget.richtext.span.MentionSpan;
import com.netease.xone.widget.richtext.span.PictureSpan;
import com.netease.xone.widget.richtext.span.TopicSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The text of discussions, comments and messages: web addresses, @names, #topics#, *subjects* and
 * picture marks become spans whose taps go to the click handler; "[emoticonN]" shows its picture.
 */
public class DiscussTextView extends BaseRichTextView {
    public static final int STYLE_DEFAULT = 0;
    /** Dynamic (feed) rows: at most two lines. */
    public static final int STYLE_DYNAMIC = 1;
    /**
     * Compiled once to test whether a text already starts with a mention; startsWithAuthor
     * compares its group 1 with authorName.
     */
    private static final Pattern MENTION = Pattern.compile(MentionSpan.MENTION_PATTERN);

    private RichSpanListener clickHandler;
    /**
     * When false, setRichText removes the movement method after the spans are applied.
     */
    private boolean spanClickable = true;
    private String authorName;

    public DiscussTextView(Context context) {
        this(context, null);
    }

    public DiscussTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addPattern(LinkSpan.LINK_PATTERN);
        addPattern(MentionSpan.MENTION_PATTERN);
        addPattern(TopicSpan.TOPIC_PATTERN);
        addPattern(EmphasisSpan.EMPHASIS_PATTERN);
        addPattern(PictureSpan.PICTURE_PATTERN);
        addPattern(EmoticonSpans.EMOTICON_PATTERN);
    }

    public void setClickHandler(RichSpanListener handler) {
        clickHandler = handler;
    }

    /** false: the spans are drawn but taps on them do nothing. */
    public void setSpanClickable(boolean clickable) {
        spanClickable = clickable;
    }

    /**
     * Shown as "@name: " before the next rich text, so a tap on it opens the author; a text that already starts
     * with the author's @name (a quoted item) keeps it once.
     */
    public void setAuthorName(String name) {
        authorName = name;
    }

    /**
     * Any style other than STYLE_DYNAMIC restores unlimited lines and no ellipsis.
     */
    public void setStyle(int style) {
        if (style == STYLE_DYNAMIC) {
            setMaxLines(2);
            setEllipsize(TextUtils.TruncateAt.END);
        } else {
            setMaxLines(Integer.MAX_VALUE);
            setEllipsize(null);
        }
    }

    @Override
    public void setRichText(CharSequence text) {
        // Example: with author "abc", the text "hi" becomes "@abc: hi". A text that already starts
        // with a mention of abc is left as it is, and a null text gets no prefix.
        if (!TextUtils.isEmpty(authorName) && text != null && !startsWithAuthor(text)) {
            text = "@" + authorName + ": " + text;
        }
        // A null text becomes an empty string, so the base class never receives null.
        super.setRichText(text == null ? "" : text);
        if (!spanClickable) {
            // Without a movement method the ClickableSpans still draw but get no taps.
            setMovementMethod(null);
        }
    }

    private boolean startsWithAuthor(CharSequence text) {
        Matcher m = MENTION.matcher(text);
        // lookingAt anchors only at the start, so a mention of the author later in the text does
        // not count.
        return m.lookingAt() && authorName.equals(m.group(1));
    }

    @Override
    public void onMatch(String pattern, int start, int end) {
        // Spans are set directly on the displayed text, which must be Spannable for this cast to
        // succeed.
        Spannable text = (Spannable) getText();
        String matched = text.subSequence(start, end).toString();
        // Any range overlapping an existing ClickableSpan is skipped. For example, a #topic#
        // inside a link that was spanned first keeps only the link.
        if (text.getSpans(start, end, android.text.style.ClickableSpan.class).length > 0) {
            return;
        }
        if (LinkSpan.LINK_PATTERN.equals(pattern)) {
            text.setSpan(new LinkSpan(matched, clickHandler), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (MentionSpan.MENTION_PATTERN.equals(pattern)) {
            // Mentions are trimmed, so spaces at either end of the match never reach the span.
            text.setSpan(new MentionSpan(matched.trim(), clickHandler), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (TopicSpan.TOPIC_PATTERN.equals(pattern)) {
            text.setSpan(new TopicSpan(matched, clickHandler), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (EmphasisSpan.EMPHASIS_PATTERN.equals(pattern)) {
            text.setSpan(new EmphasisSpan(matched, clickHandler), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (PictureSpan.PICTURE_PATTERN.equals(pattern)) {
            // Picture spans attach themselves to the text instead of being set here.
            new PictureSpan(matched, clickHandler).attach(getContext(), text, start, end);
        } else if (EmoticonSpans.EMOTICON_PATTERN.equals(pattern)) {
            // Emoticons are handed to EmoticonSpans along with the context, the text and the
            // matched range.
            EmoticonSpans.addEmoticonSpan(getContext(), text, matched, start, end);
        }
    }
}
