/*
 * Callbacks for a newly selected page index and a tapped date.
 */
package com.netease.xone.xy2.calendar.listener;

public interface CalendarListener {

	public void onPageSelected(int index);

	/**
	 * 日期被用户选择
	 */
	public void onDateClicked(int year, int month, int day);
}
