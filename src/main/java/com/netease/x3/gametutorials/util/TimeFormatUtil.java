/*
 * Builds two kinds of time labels from epoch milliseconds. One is a day word or date followed by
 * the clock time; the other is a relative "ago" label chosen from the FormatTime type. Day
 * boundaries come from a Calendar moved to the start of today and of this year in the default time
 * zone. The constants at the end supply the day length.
 */
package com.netease.x3.gametutorials.util;

import android.content.Context;

import com.netease.util.date.FormatTime;
import com.netease.util.date.TimeUtil;
import app.BaseApplication;
import com.netease.xone.xym.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeFormatUtil {
	public static String formatDateLabel(long time) {
		Calendar calendar = Calendar.getInstance();
		long now = calendar.getTimeInMillis();
		
		// Moves the calendar to the start of today; the next steps reuse the same calendar to
		// reach 1 January.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		long today = calendar.getTimeInMillis();
		
		calendar.set(Calendar.MONTH, 0);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		long year = calendar.getTimeInMillis();
		
		// Bands are checked newest first. Today gets no prefix; the previous three days get the
		// yesterday word, the day-before word or the weekday; earlier this year gets month-day;
		// older times get the full date. For example, a time 30 hours before today's start lands
		// in the day-before band.
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd E", Locale.CHINA);
		if (time >= year) {
			if (time >= today) {
				sdf = new SimpleDateFormat("", Locale.CHINA);
			}  else if (time >= today - MILLIS_PER_DAY) {
				sdf = new SimpleDateFormat("昨天 ", Locale.CHINA);
			} else if (time >= today - MILLIS_PER_DAY - MILLIS_PER_DAY) {
				sdf = new SimpleDateFormat("前天 ", Locale.CHINA);
			} else if (time >= today - MILLIS_PER_DAY - MILLIS_PER_DAY - MILLIS_PER_DAY) {
				sdf = new SimpleDateFormat("E ", Locale.CHINA);
			} else { 
				sdf = new SimpleDateFormat("MM-dd ", Locale.CHINA);
			}
		} else {
			sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.CHINA);
		}
		
		Date date = new Date(time);
		
		String result = sdf.format(date);
		// Within the last minute the clock time is replaced by the "now" string; otherwise HH:mm
		// is appended.
		if(now - time < 60 * 1000) {
			result += BaseApplication.getInstance().getString(R.string.time_now);
		} else {
			sdf = new SimpleDateFormat("HH:mm");
			result += sdf.format(date);
		}
		
		return result;
	}

	/**
	 * Same type mapping as SizeFormatUtil.formatRelativeTime, except that the caller supplies the
	 * Context.
	 */
	public static String formatRelativeTime(Context context, long time) {
		String timeStr = null;

		FormatTime ft = TimeUtil.getFormatTime(time);
		// type 0-1: just now, 2: minutes, 4: hours, 5: days, 6-7: full date
		switch (ft.getType()) {
		case 0:
		case 1:
			timeStr = context.getString(R.string.time_now);
			break;
		case 2:
			timeStr = ft.getInterval() + context.getString(R.string.time_before_minutes);
			break;
		case 4:
			timeStr = ft.getInterval() + context.getString(R.string.time_before_hour);
			break;
		// More than three days has no break here and falls through to the GMT+8 full-date branch.
		case 5:
			int interval = ft.getInterval();
			if (interval <= 3) {
				timeStr = interval + context.getString(R.string.time_before_day);
				break;
			}
		case 6:
		case 7:
			Date date = new Date(time);
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
			timeStr = sdf.format(date);
			break;
		default:
			break;
		}

		return timeStr;
	}

	private static final int MILLIS_PER_SECOND = 1000;
	private static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;
	private static final int MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
	/**
	 * 86,400,000 fits in an int, and formatDateLabel subtracts it from long values, so those sums
	 * are computed in long.
	 */
	private static final int MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;
	// computed in int, so both values overflow
	private static final int MILLIS_PER_MONTH = 30 * MILLIS_PER_DAY;
	private static final int MILLIS_PER_YEAR = 12 * MILLIS_PER_MONTH;
}
