/*
 * Date helpers for day differences in local calendar days and for short labels that say today,
 * yesterday or month and day plus the time.
 */
package com.netease.x3.gametutorials.util;

import android.text.format.DateFormat;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateUtils {
    public static int daysBetween(long time1, long time2) {
        GregorianCalendar cal = new GregorianCalendar();
        GregorianCalendar cal2 = new GregorianCalendar();

        cal.setTimeInMillis(time1);
        // Both times are truncated to local midnight, so only calendar days count. For example,
        // 23:00 and 01:00 the next day are one day apart.
        cal = truncateToDay(cal);
        cal2.setTimeInMillis(time2);
        cal2 = truncateToDay(cal2);

        // The result is positive when time1 falls on a later day than time2.
        return (int) ((cal.getTimeInMillis() - cal2.getTimeInMillis()) / (1000 * 3600 * 24));
    }

    public static String formatRelativeTime(long time) {
        long now = System.currentTimeMillis();       
        CharSequence relativeTime;
        // Day differences of 0 and 1 (today, yesterday) get the relative labels; future times give
        // negative values and use the full month-day format.
        if (0 == daysBetween(now, time)) {
            relativeTime = DateFormat.format("今天 kk:mm", time);
        } else if (1 == daysBetween(now, time)) {
            relativeTime = DateFormat.format("昨天 kk:mm", time);
        } else {
            relativeTime = DateFormat.format("MM月dd日 kk:mm", time);
        }
        return relativeTime.toString();
    }
    
    public static GregorianCalendar truncateToDay(GregorianCalendar cal) {
        // HOUR_OF_DAY, HOUR and AM_PM are all cleared so no remaining hour field can set the time
        // back from midnight; the passed calendar is mutated and returned.
        cal.clear(Calendar.HOUR_OF_DAY);
        cal.clear(Calendar.HOUR);
        cal.clear(Calendar.AM_PM);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);

        return cal;
    }
}
