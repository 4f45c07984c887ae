/*
 * Models one month's grid. It keeps an ordered list of CalendarWeek rows, the shown year and
 * 0-based month, a row count, the column of the 1st, and the selection as a week index and a day
 * index. Both indexes are -1 when nothing is selected. CalendarManager fills the weeks through
 * addWeek, and the selection, first/last date and millisecond lookups then index into them. The
 * static helpers give the local-midnight bounds of a given day's month.
 */
package com.netease.xone.xy2.calendar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarMonth implements Serializable {

	private static final long serialVersionUID = -1982169174887469549L;

	private List<CalendarWeek> weeks;

	private int selectedWeek = -1;

	private int selectedDay = -1;

	/**
	 * Column 0 to 6 of the month's 1st within the first row, set by CalendarManager.buildMonth.
	 */
	private int firstDayOffset = 0;

	private int year;

	private int month;

	/**
	 * Stored separately through setRowCount; it is not derived from the number of weeks added.
	 */
	private int rowCount;

	public static long monthStartMillis(CalendarDay day) {
		int y = day.getYear();
		int m = day.getMonth();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MILLISECOND, 0);
		c.set(y, m, 1, 0, 0, 0);
		return c.getTimeInMillis();
	}

	/**
	 * Month m + 1 is passed as is, and the lenient Calendar rolls month 11 into month 0 of the
	 * next year.
	 */
	public static long nextMonthStartMillis(CalendarDay day) {
		int y = day.getYear();
		int m = day.getMonth();
		Calendar c = Calendar.getInstance();
		c.set(Calendar.MILLISECOND, 0);
		c.set(y, m + 1, 1, 0, 0, 0);
		return c.getTimeInMillis();
	}

	public int getWeekCount() {
		int c = 0;
		c = weeks != null ? weeks.size() : 0;
		return c;
	}

	/**
	 * Any out-of-range index gives null, including every index before the first addWeek.
	 */
	public CalendarWeek getWeek(int index) {
		return (index >= 0 && index < getWeekCount()) ? weeks.get(index) : null;
	}

	/**
	 * 选中某一个日期，如果日期为空，则取消选中
	 * @param day
	 */
	public void selectDay(CalendarDay day) {
		if (null == day) {
			selectedWeek = -1;
			selectedDay = -1;
		} else {
			// break leaves only the inner loop, so later weeks are still scanned. If no day
			// matches, the previous selection is kept.
			for (int w = getWeekCount(), i = 0; i < w; i++) {
				CalendarWeek week = weeks.get(i);
				for (int j = 0; j < 7; j++) {
					CalendarDay d = week.getDay(j);
					if (day.isSameDate(d)) {
						selectedWeek = i;
						selectedDay = j;
						break;
					}
				}
			}
		}
	}

	public void addWeek(CalendarWeek aWeek) {
		if (null != aWeek) {
			if (weeks == null) {
				weeks = new ArrayList<CalendarWeek>();
			}
			weeks.add(aWeek);
		}
	}

	/**
	 * @return the selectedWeek
	 */
	public int getSelectedWeek() {
		return selectedWeek;
	}

	/**
	 * @param selectedWeek the selectedWeek to set
	 */
	public void setSelectedWeek(int selectedWeek) {
		this.selectedWeek = selectedWeek;
	}

	/**
	 * Both months are 0-based; the day is ignored.
	 */
	public boolean isSameMonth(CalendarDay d) {
		return (d.getYear() == year && d.getMonth() == month);
	}

	/**
	 * @return the selectedDay
	 */
	public int getSelectedDay() {
		return selectedDay;
	}

	/**
	 * @param selectedDay the selectedDay to set
	 */
	public void setSelectedDay(int selectedDay) {
		this.selectedDay = selectedDay;
	}

	/**
	 * @return the firstDayOffset
	 */
	public int getFirstDayOffset() {
		return firstDayOffset;
	}

	/**
	 * @param firstDayOffset the firstDayOffset to set
	 */
	public void setFirstDayOffset(int firstDayOffset) {
		this.firstDayOffset = firstDayOffset;
	}

	/**
	 * @return the year
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year the year to set
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return the month
	 */
	public int getMonth() {
		return month;
	}

	/**
	 * @param month the month to set
	 */
	public void setMonth(int month) {
		this.month = month;
	}

	/**
	 * @return the rowCount
	 */
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * @param rowCount the rowCount to set
	 */
	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public CalendarDay getSelectedDate() {
		CalendarDay d = null;
		if (selectedWeek != -1 && selectedDay != -1) {
			// Both indexes come from selectDay or the setters and must point into the grid.
			d = getWeek(selectedWeek).getDay(selectedDay);
		}
		return d;
	}
	
	/**
	 * position must be a valid week index; day 0 is the first column of that row.
	 */
	public CalendarDay getWeekStartDate(int position) {
		CalendarWeek week = getWeek(position);
		return week.getDay(0);
	}
	
	public boolean hasSelection() {
		return (selectedWeek != -1 && selectedDay != -1);
	}
	
	public CalendarDay getWeekEndDate(int position) {
		CalendarWeek week = getWeek(position);
		return week.getDay(6);
	}
	
	public CalendarDay getFirstDate() {
		CalendarWeek week = getWeek(0);
		return week.getDay(0);
	}
	
	/**
	 * Day 6 of the last week is the bottom-right cell, which may fall in the next month.
	 */
	public CalendarDay getLastDate() {
		int count = getWeekCount();
		CalendarWeek week = getWeek(count - 1);
		return week.getDay(6);
	}
	
	/**
	 * Both bounds are the local midnight of the corner cells, taken through toCalendar.
	 */
	public long getFirstMillis() {
		return getFirstDate().toCalendar().getTimeInMillis();
	}
	
	public long getLastMillis() {
		return getLastDate().toCalendar().getTimeInMillis();
	}

	public String toString() {
		return year + "_" + month;
	}
}
