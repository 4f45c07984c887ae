/*
 * Helpers for formatting numbers, shortening text and checking strings against regular
 * expressions. Each check first calls isBlank, so null or whitespace-only input returns false
 * before any regex runs.
 */
package app.util;

import java.text.DecimalFormat;

public class TextValidator {
	
	/**
	 * 根據要求位數，返回格式化後的字串
	 * 
	 * @param count
	 * @return
	 */
    public static String formatDecimal(double value, int count) {
    	// Builds the pattern "#." followed by count '#' signs, so at most count fraction digits
    	// appear and trailing zeros are dropped; e.g. value 3.14159 with count 2 uses "#.##" and
    	// gives "3.14", while 2.0 gives "2".
    	StringBuffer format = new StringBuffer();
    	format.append("#.");
		for (int i = 0; i < count; i++) {
			format.append("#");
		}
		DecimalFormat df = new DecimalFormat(format.toString());
		return df.format(value);
	}
    
    public static String truncate(String text, int maxLength) {
        String truncated = null;
        // Blank text, including whitespace-only text, yields null rather than an empty string, so
        // callers must handle null.
        if (isBlank(text)) {
            truncated = null;
        } else {
            if (text.length() > maxLength) {
                // Keeps the first maxLength characters and appends "...", so the result is
                // maxLength + 3 long; "abcdef" with maxLength 3 gives "abc...".
                truncated = new StringBuffer().append(text.substring(0, maxLength)).append("...").toString();
            } else {
                truncated = text;
            }
        }
        return truncated;
    }

    public static boolean isBlank(CharSequence cs) {
        return cs == null || cs.toString().trim().length() == 0;
    }
    
    /**
     * 是否為數字型別字串
     * 
     * @param source
     * @return
     */
    public static boolean isNumeric(String source) {
    	// Accepts an optional sign, then either "0." or a nonzero-led integer with an optional
    	// point, then digits; "12", "-3.5" and "0.25" pass, but "0" alone and "007" fail.
    	return (isBlank(source)) ? false : source
    			.matches("(\\-|\\+)?((0\\.){1}|([1-9]{1}[0-9]*(\\.)?))[0-9]*");
    }
    
    /**
     * 是否為數字型別字串(包含小數位數 )
     * 
     * @param source
     * @return
     */
    public static boolean isDecimal(String source) {
    	// Unlike isNumeric, a decimal point and at least one fraction digit are required, so "12"
    	// fails and "12.5" passes.
    	return (isBlank(source)) ? false : source
    			.matches("(\\-|\\+)?((0\\.){1}|([1-9]{1}[0-9]*(\\.){1}))[0-9]+");
    }
    
    /**
     * 是否為數字型別字串(負數)
     * 
     * @param source
     * @return
     */
    public static boolean isNegativeInteger(String source) {
    	return (isBlank(source)) ? false : source
    			.matches("(\\-){1}[1-9]{1}[0-9]*");
    }
    
    /**
     * 是否為數字型別字串(包含小數位數 以及負數)
     * 
     * @param source
     * @return
     */
    public static boolean isNegativeDecimal(String source) {
        return (isBlank(source)) ? false : source
                .matches("(\\-){1}((0\\.){1}|([1-9]{1}[0-9]*(\\.){1}))[0-9]+");
    }
    
    /**
     * 是否為手机号码
     * 
     * @param source
     * @return
     */
    public static boolean isMobileNumber(String source) {
    	// Requires exactly 11 digits; the prefix is 13 with any digit, 15 with any digit except 4,
    	// or 18 with 0 or 5 to 9.
    	return (isBlank(source)) ? false : source
    			.matches("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$");
    }
    
    /**
     * 是否為Email
     * 
     * @param source
     * @return
     */
    public static boolean isEmail(String source) {
    	return (isBlank(source)) ? false : source
    			.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    }

}
