/*
 * Column names of the action time table, where each row holds one start and end time for an action
 * id.
 */
package com.netease.xone.xy2.calendar.db;

public interface ActionTimeColumns {
	public static final String ID = "_id";

	public static final String ACTION_ID = "actionId";

	public static final String START_TIME = "startTime";

	public static final String END_TIME = "endTime";
}
