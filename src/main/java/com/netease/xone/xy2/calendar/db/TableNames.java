/*
 * Table names used in the CREATE statements of ActionDatabaseHelper; each must match its column
 * interface.
 */
package com.netease.xone.xy2.calendar.db;

public interface TableNames {
	public static final String TOOL_SECTION_TABLE = "ToolSectionVO";

	public static final String ACTION_TABLE = "ActionVO";

	public static final String ACTION_TIME_TABLE = "ActionTime";

	public static final String CALENDAR_CONFIG_TABLE = "CalendarConfig";
}
