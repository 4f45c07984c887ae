// Stand-in for NetEase's pinyin library (com.netease.util.PinYin): hands Chinese characters to
// pinyin4j (Maven Central) and builds name matching and sorting on the result.
package com.netease.util;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

public final class PinYin {
    private static final PinYin INSTANCE = new PinYin();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private PinYin() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static PinYin getInstance() {
        return INSTANCE;
    }

    /** The first reading of c in lower case, or null when c is no Chinese character. */
    private String syllable(char c) {
        try {
            String[] all = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return all == null || all.length == 0 ? null : all[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return null;
        }
    }

    /** Each Chinese character by its pinyin, other characters as they are, all in lower case. */
    public String getCustomPinyin(Context context, String s) {
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            String py = syllable(s.charAt(i));
            sb.append(py != null ? py : String.valueOf(s.charAt(i)).toLowerCase(Locale.US));
        }
        return sb.toString();
    }

    /** The upper-case index letter of c: a letter, the first letter of its pinyin, or '#'. */
    public char getFirstLetter(Context context, char c) {
        String py = syllable(c);
        char first = py != null ? py.charAt(0) : c;
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? first : '#';
    }

    /**
     * Whether the search input finds name: as a part of the name, of its pinyin, or of the
     * initials of its Chinese characters ("zs" finds a name read "zhang san"); case is ignored.
     */
    public static boolean validPinyin(String input, String name, String namePinyin) {
        if (name == null || input == null || input.length() == 0) {
            return false;
        }
        String in = input.toLowerCase(Locale.US);
        if (name.toLowerCase(Locale.US).contains(in) || (namePinyin != null && namePinyin.contains(in))) {
            return true;
        }
        StringBuilder initials = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            String py = INSTANCE.syllable(name.charAt(i));
            initials.append(py != null ? py.charAt(0) : Character.toLowerCase(name.charAt(i)));
        }
        return initials.toString().contains(in);
    }

    /** Orders by pinyin, names that start with no letter last, then by the names themselves. */
    public static int comparePinyin(String a, String pinyinA, String b, String pinyinB) {
        boolean letterA = pinyinA != null && pinyinA.length() > 0 && Character.isLetter(pinyinA.charAt(0));
        boolean letterB = pinyinB != null && pinyinB.length() > 0 && Character.isLetter(pinyinB.charAt(0));
        if (letterA != letterB) {
            return letterA ? -1 : 1;
        }
        int c = String.valueOf(pinyinA).compareTo(String.valueOf(pinyinB));
        return c != 0 ? c : String.valueOf(a).compareTo(String.valueOf(b));
    }
}
