/*
 * Process-wide singleton that maps emoticon codes to drawables by resource name and turns the
 * codes in editable text into image spans. getInstance must be called with a Context before the
 * instance methods are used. The context of that first call is kept for lookups, or its
 * application context when it has one. getPageData is static and only builds the code strings for
 * one picker page.
 */
package com.netease.xone.dataMgr;

import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The emoticons: 69 of them, written in text as "[emoticonN]" (N from 1) and drawn by the drawable
 * emoticonN_t2x; the picker shows them on 3 pages of 23.
 */
public class DataManager {
    public static final int EMOTICON_COUNT = 69;
    public static final int PAGE_SIZE = 23;
    private static final Pattern CODE = Pattern.compile("\\[(emoticon\\d+)\\]");

    private static DataManager instance;

    private final Context context;

    private DataManager(Context context) {
        // The application context is kept when there is one, so the singleton does not keep an
        // activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * After the first call the context argument is ignored.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager(context);
        }
        return instance;
    }

    /** The texts of the emoticons on a picker page. */
    public static ArrayList<String> getPageData(int page) {
        ArrayList<String> items = new ArrayList<String>();
        // Example: page 0 covers 1 to 23 and page 2 covers 47 to 69; page 3 would run from 70 to
        // 69 and give an empty list.
        for (int n = page * PAGE_SIZE + 1; n <= Math.min((page + 1) * PAGE_SIZE, EMOTICON_COUNT); n++) {
            items.add("[emoticon" + n + "]");
        }
        return items;
    }

    /** The drawable of an emoticon, given with or without its brackets; 0 when there is none. */
    public int getEmoticonResId(String emoticon) {
        // Example: "[emoticon5]" and "emoticon5" both become emoticon5, while null becomes an
        // empty name that fails the match.
        String name = emoticon == null ? "" : emoticon.replace("[", "").replace("]", "");
        if (!name.matches("emoticon\\d+")) {
            return 0;
        }
        // getIdentifier returns 0 when no drawable has that name, so a well-formed code with an
        // unknown number still gives 0.
        return context.getResources().getIdentifier(name + "_t2x", "drawable", context.getPackageName());
    }

    /**
     * Draws each emoticon text of s as its picture. The text itself stays, so the selection in
     * cursor (start, end) needs no change.
     */
    public void processEmoticons(Editable s, int[] cursor) {
        // Old spans are removed first, so edited text keeps no picture over characters that no
        // longer spell a code, and repeated calls do not stack spans.
        for (ImageSpan old : s.getSpans(0, s.length(), ImageSpan.class)) {
            s.removeSpan(old);
        }
        Matcher m = CODE.matcher(s);
        while (m.find()) {
            int resId = getEmoticonResId(m.group(1));
            if (resId != 0) {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of a code outside its
                // picture.
                s.setSpan(new ImageSpan(context, resId, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }
}
