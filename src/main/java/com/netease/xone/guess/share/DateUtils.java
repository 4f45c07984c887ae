/*
 * Formats and parses dates as "yyyy-MM-dd", times as "HH:mm" and date-times as "yyyy-MM-dd HH:mm".
 * It also checks whether a timestamp falls on today and whether two timestamps share a week
 * number. The three formatters are static SimpleDateFormat objects that use the default locale and
 * time zone. The parse methods print the error and return null for text that does not match their
 * pattern.
 */
package com.netease.xone.guess.share;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    @SuppressLint("SimpleDateFormat")
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd");
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat(
            "HH:mm");
    private static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm");

    public static String formatDate(Date date) {
        return DATE_FORMAT.format(date);
    }
    
    public static Date parseDate(String strDate){
        Date value = null;
        try {
            // ParseException is printed and swallowed, so a null return is the only sign that the
            // text was not in yyyy-MM-dd form.
            value = DATE_FORMAT.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        return value;
    }

    /**
     * 是否是今天
     * @param times 毫秒时间戳
     * @return
     */
    public static boolean isSameDay(long times) {
        
        // Both calendars use the default time zone, so "today" means the device's local day at the
        // moment of the call.
        Calendar input = Calendar.getInstance();
        input.setTimeInMillis(times);
        
        Calendar today = Calendar.getInstance();
        
        boolean ret = true;
        // Year, month and day are compared in turn, and each check runs only while all earlier
        // ones matched.
        if (ret) {
            ret = (input.get(Calendar.YEAR) == today.get(Calendar.YEAR));
        }
        if (ret) {
            ret = (input.get(Calendar.MONTH) == today.get(Calendar.MONTH));
        }
        if (ret) {
            ret = (input.get(Calendar.DATE) == today.get(Calendar.DATE));
        }
        
        return ret;
    }
    
    /**
     * 是否是同一周（只比较一年中的周数）
     * @param day1 毫秒时间戳
     * @param day2 毫秒时间戳
     * @return
     */
    public static boolean isSameWeek(long day1, long day2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(day1);
        
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(day2);
                
        // WEEK_OF_YEAR follows the default locale's week rules, and the year is not compared, so
        // timestamps a year apart with the same week number return true.
        return calendar1.get(Calendar.WEEK_OF_YEAR) == calendar2.get(Calendar.WEEK_OF_YEAR);
    }

    public static String formatTime(Date date) {
        return TIME_FORMAT.format(date);
    }
    
    public static Date parseTime(String strDate){
        Date value = null;
        try {
            value = TIME_FORMAT.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        return value;
    }

    public static String formatDateTime(Date date) {
        return DATE_TIME_FORMAT.format(date);
    }

}
