/*
 * Checked exception for calendar code, created with or without a message.
 */
package com.netease.xone.xy2.calendar.exception;

public class CalendarException extends Exception {
	private static final long serialVersionUID = 2393190965872317990L;

	public CalendarException() {
	}

	public CalendarException(String message) {
		super(message);
	}
}
