/*
 * Column names of the action table that ActionDatabaseHelper creates; ID is the autoincrement key,
 * and the remind flags are stored as non-null integers.
 */
package com.netease.xone.xy2.calendar.db;

public interface ActionColumns {
	public static final String ID = "_id";

	public static final String ACTION_ID = "actionId";

	public static final String INFO_ID = "infoId";

	public static final String ACTION_TYPE = "actionType";

	public static final String DATE_TIME = "dateTime";

	public static final String TITLE = "title";

	public static final String DESCRIPTION = "description";

	public static final String DETAIL = "detail";

	public static final String HAS_REMIND = "hasRemind";

	public static final String SET_REMIND = "setRemind";
}
