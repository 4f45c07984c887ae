package com.netease.xone.xy2.calendar.util;

import java.text.DecimalFormat;

public class StringUtil {

	/**
	 * 以正确的小数位数格式化传入的小数
	 * @param num 要格式化的小数
	 * @param fnum 小数点后面保留的位数
	 * @return 格式化好的小数
	 */
	public static String formatDecimal(double num, int fnum) {
		StringBuffer sb = new StringBuffer();
		// The pattern is "#." plus fnum "#". With fnum 2, 3.14159 becomes "3.14" and 2.5 stays
		// "2.5", since trailing zeros are dropped. The separator follows the default locale.
		sb.append("#.");
		for (int i = 0; i < fnum; i++) {
			sb.append("#");
		}
		DecimalFormat df = new DecimalFormat(sb.toString());
		String s = df.format(num);
		return s;
	}

	public static String truncate(String str, int max) {
		String trun;
		// Null or empty input returns null, not an empty string. Longer strings keep max chars
		// plus "...", so a result can reach max + 3 chars. max must not be negative.
		if (isEmpty(str)) {
			trun = null;
		} else {
			if (str.length() > max) {
				StringBuffer sb = new StringBuffer();
				sb.append(str.substring(0, max)).append("...");
				trun = sb.toString();
			} else {
				trun = str;
			}
		}
		return trun;
	}

	/**
	 * 判断字符串是否为空字符串。
	 * @param cs String
	 * @return boolean
	 */
	public static boolean isEmpty(final CharSequence cs) {
		return ((cs == null) || (cs.length() == 0));
	}

	/**
	 * 判断字符串是否为数字（正负及整数小数均可）。
	 * 
	 * 否定
	 *   0 0001 021 java9 -01 -034
	 * 
	 * 肯定
	 *   0.123 0.0 10 20 1.1 2.3456 -0.22 -3 -900 123.
	 *   
	 * @param str String
	 * @return boolean
	 */
	public static boolean isNumber(final String str) {
		boolean b = false;
		if (!isEmpty(str)) {
			// matches needs the whole string to fit. A leading + is accepted too, and so is "0.".
			String reg = "(\\-|\\+)?((0\\.){1}|([1-9]{1}[0-9]*(\\.)?))[0-9]*";
			b = str.matches(reg);
		}
		return b;
	}

	/**
	 * 判断字符串是否为小数（正负均可）。
	 * 
	 * 否定
	 *   0 1 11. 2. -3.
	 *
	 * 肯定
	 *   0.1 0.01 0.012 -0.12 -0.3456 -0.0000 1.0 1.123 -2.00 -10.123
	 *
	 * @param str String
	 * @return boolean
	 */
	public static boolean isDecimal(final String str) {
		boolean b = false;
		if (!isEmpty(str)) {
			// A leading + is also accepted. At least one digit must follow the point.
			String reg = "(\\-|\\+)?((0\\.){1}|([1-9]{1}[0-9]*(\\.){1}))[0-9]+";
			b = str.matches(reg);
		}
		return b;
	}

	/**
	 * 判断字符串是否为负整数。
	 * 
	 * 否定
	 *   -0 -00 -010 -009.09 9.2 0.01 0.000
	 *   
	 * 肯定
	 *   -1 -10 -20 -200
	 *   
	 * @param str String
	 * @return boolean
	 */
	public static boolean isNegativeInteger(final String str) {
		boolean b = false;
		if (!isEmpty(str)) {
			// Only a leading - is accepted, with no leading zero after it.
			String reg = "(\\-){1}[1-9]{1}[0-9]*";
			b = str.matches(reg);
		}
		return b;
	}

	/**
	 * 判断字符串是否为负小数。
	 * 
	 * 否定
	 *   0.1 0.012 5.003 5.000 -0 -1
	 * 
	 * 肯定
	 *   -0.002 -0.1 -0.09 -8.123456 -11.123 -0.0
	 * 
	 * @param str String
	 * @return boolean
	 */
	public static boolean isNegativeDecimal(final String str) {
		boolean b = false;
		if (!isEmpty(str)) {
			String reg = "(\\-){1}((0\\.){1}|([1-9]{1}[0-9]*(\\.){1}))[0-9]+";
			b = str.matches(reg);
		}
		return b;
	}
}
