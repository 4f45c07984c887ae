/*
 * Maps the calendar config table's columns; a month and its selected and first dates are each
 * stored as separate integer fields.
 */
package com.netease.xone.xy2.calendar.db;

/**
 * 
 * The columns' names of the CalendarConfig table
 * 
 */
public interface CalendarConfigColumns {
	public static final String ID = "_id";

	public static final String YEAR = "year";

	public static final String MONTH = "month";

	public static final String WEEK_COUNT = "weekCount";

	public static final String FIRST_DATE_YEAR = "firstDateYear";

	public static final String FIRST_DATE_MONTH = "firstDateMonth";

	public static final String FIRST_DATE_DAY = "firstDateDay";

	public static final String SELECTED_DATE_WEEK_POS = "selectedDateWeekPos";

	public static final String SELECTED_DATE_YEAR = "selectedDateYear";

	public static final String SELECTED_DATE_MONTH = "selectedDateMonth";

	public static final String SELECTED_DATE_DAY = "selectedDateDay";

	/**
	 * Declared NOT NULL in the schema, so every stored config row needs a loading status.
	 */
	public static final String LOADING_STATUS = "loadingStatus";

	public static final String NEED_RELOAD = "needReload";

}
