package app.util;

import android.content.Context;

import com.netease.util.PinYin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PinYinUtils {
    
    /**
     * Returns the custom pinyin of the given string.
     */
    public static String getPinyin(Context context, String chineseCharacter) {
        return PinYin.getInstance().getCustomPinyin(context, chineseCharacter);
    }
    
    /**
     * Checks the pinyin of {@code second} via PinYin.validPinyin, using its custom pinyin.
     */
    public static boolean matchesPinyin(Context context, String first, String second) {
        return PinYin.validPinyin(first, second, getPinyin(context, second));
    }
    
    /**
     * 验证是否为0-9的数列
     * 
     * @param input
     * @return
     */
    public static boolean isDigits(String input) {
        // matches() needs the whole string to be digits; an empty string fails because of '+', and
        // a null input throws.
        Pattern p = Pattern.compile("[0-9]+");
        Matcher m = p.matcher(input);
        return m.matches();
    }
    
    /**
     * Delegates to PinYin.validPinyin.
     */
    public static boolean isValidPinyin(String value, String pinyin, String input) {
        return PinYin.validPinyin(value, pinyin, input);
    }
    
    /**
     * Compares two strings by PinYin.comparePinyin, using their custom pinyin.
     */
    public static int comparePinyin(Context context, String a, String b) {
        // Both custom pinyin strings are rebuilt on every call, so sorting a long list repeats the
        // lookups for each comparison.
        return PinYin.comparePinyin(a, PinYin.getInstance().getCustomPinyin(context, a), b, PinYin.getInstance().getCustomPinyin(context, b));
    }
    
    /**
     * 取得汉字串中的首字母，空串返回"#"
     * 
     * @param ctx
     * @param name
     * @return
     */
    public static String getFirstLetter2(Context ctx, String name) {
        // Only the first character is looked up; null or empty names go under "#".
        if (name == null || name.length() == 0)
            return "#";
        return Character.toString(PinYin.getInstance().getFirstLetter(ctx, name.charAt(0)));
    }
    
    /**
     * 验证是否为a-zA-Z的字母
     * 
     * @param input
     * @return
     */
    public static boolean isAlphabetic(String input) {
        Pattern p = Pattern.compile("[a-zA-Z]+");
        Matcher m = p.matcher(input);
        return m.matches();
    }
    
    /**
     * 验证是否为a-zA-Z0-9的字符列,是否含有特殊字符
     * 
     * @param input
     * @return
     */
    public static boolean isAlphanumeric(String input) {
        // Any space, punctuation or non-ASCII character makes this false, e.g. "ab12" passes and
        // "ab 12" fails.
        Pattern p = Pattern.compile("[a-zA-Z0-9]+");
        Matcher m = p.matcher(input);
        return m.matches();
    }
    
}
