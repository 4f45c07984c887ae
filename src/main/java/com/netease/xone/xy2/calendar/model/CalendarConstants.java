/*
 * Shared integer codes and string keys for the calendar: the paging mode, the grid height, the
 * action kinds, and the names under which calendar values such as type, offsets, heights, selected
 * date and status are looked up.
 */
package com.netease.xone.xy2.calendar.model;

public interface CalendarConstants {

	/**
	 * 1 pages the calendar by month, 2 by week (six pages a month), as CalendarFragment2,
	 * MonthPagerAdapter, CalendarFragment and ActionListLoader read them.
	 */
	public static final int TYPE_MONTH = 1;

	public static final int TYPE_WEEK = 2;
	
	/**
	 * CalendarManager builds exactly this many week rows for every month, and uses one fewer as
	 * the smallest row count it reports.
	 */
	public static final int MAX_ROWS = 6;
	
	public static final int ACTION_NONE = 0;
	
	public static final int ACTION_SELECT = 1;
	
	public static final int ACTION_OPEN = 2;
	
	/**
	 * Readers and writers must use the same key string, so changing a value here changes it for
	 * both sides at once.
	 */
	public static final String KEY_CALENDAR_TYPE = "calendar_type";

	public static final String KEY_CALENDAR_MONTH_OFFSET = "calendar_month_offset";
	
	public static final String KEY_CALENDAR_WEEK_OFFSET = "calendar_week_offset";
	
	public static final String KEY_CALENDAR_HEIGHT = "calendar_height";
	
	public static final String KEY_BEGIN_DAY = "begin_day";
	
	public static final String KEY_CURRENT_DAY_ACTIONS = "current_day_actions";
	
	public static final String KEY_CALENDAR_WEEK_HEIGHT = "calendar_week_height";
	
	public static final String KEY_CALENDAR_MONTH_HEIGHT = "calendar_month_height";
	
	public static final String KEY_SELECTED_DATE = "selected_date";
	
	public static final String KEY_ACTION = "action";
	
	public static final String KEY_STATUS = "status";
}
