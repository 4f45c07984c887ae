/*
 * Single callback reporting the year and month now on display.
 */
package com.netease.xone.xy2.calendar.listener;

public interface MonthChangeListener {

	/**
	 * 显示月份已经更改
	 */
	public void onMonthChanged(int year, int month);
}
