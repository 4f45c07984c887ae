/*
 * Static helpers that replace a matched emoticon range in a Spannable with its image, found by
 * name through DataManager. The two methods differ only in vertical alignment, baseline versus
 * bottom of the line. A name with no image leaves the text unchanged.
 */
package com.netease.xone.widget.richtext.span;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.netease.xone.dataMgr.DataManager;

/**
 * This class takes in charge of emoticon replace logic
 */
public class EmoticonSpans {

    /**
     * Non-greedy and limited to non-space characters, so "[a][b]" gives two matches rather than
     * one spanning both.
     */
    public final static String EMOTICON_PATTERN = "\\[(\\S+?)\\]";

    private EmoticonSpans() {
    }

    public static void addEmoticonSpan(Context context, Spannable spannable, String emoticon, int start, int end) {
        int resId = DataManager.getInstance(context).getEmoticonResId(emoticon);
        // A resource id of zero or less means there is no image for this name, so the typed text
        // stays visible.
        if (resId > 0) {
            spannable.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BASELINE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void addEmoticonSpanAligned(Context context, Spannable spannable, String emoticon, int start, int end) {
        int resId = DataManager.getInstance(context).getEmoticonResId(emoticon);
        if (resId > 0) {
            spannable.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
