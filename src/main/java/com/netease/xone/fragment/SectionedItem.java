/*
 * Subclasses supply only getName. The section key and the search both come from the name through
 * PinYin.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.netease.util.PinYin;

/**
 * An entry of an indexed list (IndexedListFragment): grouped under its section key, the index letter of its
 * name, and found by the search box through its name and pinyin.
 */
abstract class SectionedItem {
    final Context context;
    private String pinyin;

    SectionedItem(Context context) {
        this.context = context;
    }

    abstract String getName();

    /** The upper-case first letter of the name's pinyin, or "#". */
    public String getSectionKey() {
        String name = getName();
        // Only the first character counts, and an empty or null name goes under "#".
        return TextUtils.isEmpty(name) ? "#" : String.valueOf(PinYin.getInstance().getFirstLetter(context, name.charAt(0)));
    }

    /** Whether the typed text finds this entry. */
    boolean matches(String input) {
        if (pinyin == null) {
            // The pinyin is worked out on the first search and cached, so later keystrokes reuse
            // it; a changed name keeps the old pinyin.
            pinyin = PinYin.getInstance().getCustomPinyin(context, getName());
        }
        return PinYin.validPinyin(input, getName(), pinyin);
    }
}
