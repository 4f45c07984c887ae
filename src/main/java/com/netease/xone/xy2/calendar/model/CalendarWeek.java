package com.netease.xone.xy2.calendar.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One grid row. year and month are those of the displayed month and may differ from the dates of
 * its days.
 */
public class CalendarWeek implements Serializable {

	private static final long serialVersionUID = -5052901443506819813L;

	private int year;
	
	private int month;
	
	private int rowIndex;
	
	private List<CalendarDay> days;
	
	private int selectedPosition = -1;
	
	public int getDayCount() {
		int c = 0;
		c = days != null ? days.size() : 0;		
		return c;
	}
	
	/**
	 * Null when the index is out of range or no day was added.
	 */
	public CalendarDay getDay(int index) {
		return (index >= 0 && index < getDayCount()) ? days.get(index) : null;
	}
	
	/**
	 * Null days are ignored; the list is created on the first add.
	 */
	public void addDay(CalendarDay aDay) {
		if (null != aDay) {
			if (days == null) {
				days = new ArrayList<CalendarDay>();
			}
			days.add(aDay);
		}
	}
	
	/**
	 * Keeps the given list itself, so later changes to that list show here.
	 */
	public void setDays(List<CalendarDay> aDays) {
		days = aDays;
	}
	
	/**
	 * @return the selectedPosition
	 */
	public int getSelectedPosition() {
		return selectedPosition;
	}

	/**
	 * @param selectedDay the selectedPosition to set
	 */
	public void setSelectedPosition(int selectedDay) {
		this.selectedPosition = selectedDay;
	}
	
	/**
	 * @return the rowIndex
	 */
	public int getRowIndex() {
		return rowIndex;
	}

	/**
	 * @param rowIndex the rowIndex to set
	 */
	public void setRowIndex(int rowIndex) {
		this.rowIndex = rowIndex;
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
	
	public List<CalendarDay> getDays() {
		return days;
	}

	public String toString() {
		return "【周日历】 选中position==" + selectedPosition;
	}
}
