/*
 * Holds one record of calendar data: a Gregorian date, a lunar date, festival, term, holiday and
 * solar-term codes, a validity flag that starts true, and a load status that starts at
 * STATUS_NONE. CalendarManager reads some fields in other roles. getHolidayLevel reads weekday as
 * the level. getMonthByInfo takes the grid start from the three lunar fields, the year from month,
 * the month from day, and the row count from weekday.
 */
package com.netease.xone.xy2.calendar.model;

import java.io.Serializable;

public class CalendarInfo implements Serializable {

	private static final long serialVersionUID = -1053243223802563173L;
	
	public static final int STATUS_FAILED = -1;
	
	public static final int STATUS_NONE = 0;
	
	public static final int STATUS_PENDING = 1;
	
	public static final int STATUS_LOADED = 2;

	private int status = STATUS_NONE;
	
	private boolean valid = true;
	
	private int year;

	private int month;

	private int day;

	private int weekday;

	private int lunarYear;

	private int lunarMonth;

	private int lunarDay;

	private int festival;

	private int term;

	private int holiday;

	private int solarTerm;
	
	public CalendarInfo() {
		
	}

	public void setYear(int aYear) {
		year = aYear;
	}

	public void setValid(boolean aValid) {
		valid = aValid;
	}

	public boolean isValid() {
		return valid;
	}

	public int getYear() {
		return year;
	}

	public void setMonth(int aMonth) {
		month = aMonth;
	}

	public int getMonth() {
		return month;
	}

	public void setDay(int aDay) {
		day = aDay;
	}

	public int getDay() {
		return day;
	}

	public void setWeekday(int aWeekday) {
		weekday = aWeekday;
	}

	public int getWeekday() {
		return weekday;
	}

	public void setLunarYear(int aLunarYear) {
		lunarYear = aLunarYear;
	}

	public int getLunarYear() {
		return lunarYear;
	}

	public void setLunarMonth(int aLunarMonth) {
		lunarMonth = aLunarMonth;
	}

	public int getLunarMonth() {
		return lunarMonth;
	}

	public void setLunarDay(int aLunarDay) {
		lunarDay = aLunarDay;
	}

	public int getLunarDay() {
		return lunarDay;
	}

	public void setFestival(int aFestival) {
		festival = aFestival;
	}

	public int getFestival() {
		return festival;
	}

	public void setTerm(int aTerm) {
		term = aTerm;
	}

	public int getTerm() {
		return term;
	}

	public void setHoliday(int aHoliday) {
		holiday = aHoliday;
	}

	public int getHoliday() {
		return holiday;
	}

	public void setSolarTerm(int aSolarTerm) {
		solarTerm = aSolarTerm;
	}

	public int getSolarTerm() {
		return solarTerm;
	}
	
	public void setStatus(int st) {
		this.status = st;
	}
	
	public int getStatus() {
		return status;
	}
	
	/**
	 * True for never-loaded and failed records alike, so both read as neither pending nor loaded.
	 */
	public boolean isIdle() {
		return status == STATUS_NONE || status == STATUS_FAILED;
	}
	
	public boolean isLoaded() {
		return status == STATUS_LOADED;
	}

	public String toString() {
		return month + "-" + day + "[" + year + "][" + weekday + "周][" + lunarYear + "-"
				+ lunarMonth + "-" + lunarDay + "][loaded " + status + "]";
	}

}
