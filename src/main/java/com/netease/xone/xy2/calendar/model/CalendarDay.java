/*
 * A mutable value for one cell of the calendar grid. It holds a Gregorian date with a 0-based
 * month as Calendar gives it, the weekday, and display flags (today, selected, in the shown month,
 * has event). Those flags choose the cell's text color and marker drawable. CalendarManager fills
 * a cell through setDate and the flag setters while it builds a month. Dates are compared and
 * shifted by turning them into a local-midnight Calendar.
 */
package com.netease.xone.xy2.calendar.model;

import android.content.Context;
import android.content.res.Resources;

import com.netease.xone.xym.R;

import java.io.Serializable;
import java.util.Calendar;

public class CalendarDay implements Serializable {

	private static final long serialVersionUID = 1318920580946522634L;

	private int year;

	private int month;

	private int day;

	private int weekday;

	private boolean today = false;

	private boolean inSelectedMonth = false;

	private boolean selected = false;

	private boolean hasEvent = false;

	public CalendarDay() {
	}

	public CalendarDay(int y, int m, int d) {
		this.year = y;
		this.month = m;
		this.day = d;
	}

	public static CalendarDay today() {
		CalendarDay r = new CalendarDay();
		r.setDate(Calendar.getInstance());
		r.setToday(true);
		return r;
	}

	/**
	 * Flags are checked in priority order: today beats selected, selected beats in-month, and
	 * cells outside the shown month get the out color.
	 */
	public int getTextColor(Context context) {
		int c;
		Resources res = context.getResources();

		if (today && selected) {
			c = res.getColor(R.color.tool_cal_day_today);
		} else if (today) {
			c = res.getColor(R.color.tool_cal_day_today_defocus);
		} else if (selected) {
			c = res.getColor(R.color.tool_cal_day_actived);
		} else if (inSelectedMonth) {
			c = res.getColor(R.color.tool_cal_day);
		} else {
			c = res.getColor(R.color.tool_cal_day_out);
		}

		return c;
	}

	public void setYear(int aYear) {
		year = aYear;
	}

	/**
	 * A null Calendar leaves every field unchanged. The month stays 0-based, and the weekday uses
	 * Calendar's numbering of 1 (Sunday) to 7 (Saturday).
	 */
	public void setDate(Calendar aCalendar) {
		if (aCalendar != null) {
			setYear(aCalendar.get(Calendar.YEAR));
			setMonth(aCalendar.get(Calendar.MONTH));
			setDay(aCalendar.get(Calendar.DAY_OF_MONTH));
			setWeekday(aCalendar.get(Calendar.DAY_OF_WEEK));
		}
	}

	public void setToday(boolean aToday) {
		today = aToday;
	}

	public boolean isToday() {
		return today;
	}

	/**
	 * Only year, month and day are compared; weekday and flags are ignored, and null gives false.
	 */
	public boolean isSameDate(CalendarDay aDay) {
		boolean r = false;
		if (null != aDay) {
			r = (year == aDay.getYear() && month == aDay.getMonth() && day == aDay.getDay());
		}
		return r;
	}

	/**
	 * Null compares as -1, as if this date came first. Otherwise both sides go through toCalendar,
	 * so their times are zeroed and equal dates give 0.
	 */
	public int compareDate(CalendarDay aDay) {
		if (null == aDay) {
			return -1;
		} else {
			return toCalendar().compareTo(aDay.toCalendar());
		}
	}

	public void setMonth(int aMonth) {
		month = aMonth;
	}

	public void setInSelectedMonth(boolean aInSelectMonth) {
		inSelectedMonth = aInSelectMonth;
	}

	public boolean isInSelectedMonth() {
		return inSelectedMonth;
	}

	public void setDay(int aDay) {
		day = aDay;
	}

	public void setSelected(boolean aSelected) {
		selected = aSelected;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setWeekday(int aWeekday) {
		weekday = aWeekday;
	}

	public void setHasEvent(boolean aHasEvent) {
		hasEvent = aHasEvent;
	}

	public boolean hasEvent() {
		return hasEvent;
	}

	public int getYear() {
		return year;
	}

	/**
	 * Calendar.add rolls across month and year ends, so day 31 of month 0 plus 1 gives day 1 of
	 * month 1. The new cell carries none of this cell's flags.
	 */
	public CalendarDay plusDays(int days) {
		Calendar c = toCalendar();
		CalendarDay n = new CalendarDay();
		c.add(Calendar.DAY_OF_MONTH, days);
		n.setDate(c);
		return n;
	}

	/**
	 * @return the month
	 */
	public int getMonth() {
		return month;
	}

	public int getDay() {
		return day;
	}

	public int getWeekday() {
		return weekday;
	}

	public String getDayText() {
		return String.valueOf(day);
	}

	/**
	 * Returns 0 when the cell is neither selected nor marked; selection wins over the event
	 * marker.
	 */
	public int getEventDrawable() {
		if (selected) {
			return R.drawable.tool_cal_event_actived;
		} else if (hasEvent) {
			return R.drawable.tool_cal_event_marker;
		} else {
			return 0;
		}
	}

	public String formatDate() {
		StringBuffer sb = new StringBuffer();
		// Adds 1 to the 0-based month for display, so month 0, day 5 prints as year-1-5.
		sb.append(year).append("-").append((month + 1)).append("-").append(day);
		return sb.toString();
	}

	public Calendar toCalendar() {
		Calendar c = Calendar.getInstance();
		// Milliseconds are cleared separately because the six-argument set leaves them at the
		// current value. Without this, two calls for the same date would differ.
		c.set(Calendar.MILLISECOND, 0);
		c.set(year, month, day, 0, 0, 0);
		return c;
	}

	public long getMillis() {
		return toCalendar().getTimeInMillis();
	}

	/**
	 * Only the date and weekday are copied; the today, selected, in-month and event flags of the
	 * copy start false.
	 */
	public CalendarDay copy() {
		CalendarDay d = new CalendarDay();
		d.setYear(year);
		d.setMonth(month);
		d.setDay(day);
		d.setWeekday(weekday);
		return d;
	}

	public String toString() {
		return year + "-" + month + "-" + day + "[" + weekday + "][今天:"
				+ today + "][选中:" + selected + "][选中月:" + inSelectedMonth
				+ "][有活动:" + hasEvent + "]";
	}
}
