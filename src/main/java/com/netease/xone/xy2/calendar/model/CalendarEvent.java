package com.netease.xone.xy2.calendar.model;

import java.io.Serializable;

/**
 * Plain event record. Start and end times are free-form strings; nothing here parses them or
 * checks their order.
 */
public class CalendarEvent implements Serializable {

	private static final long serialVersionUID = 1821812274178981741L;
	
	/**
	 * Fields are package-private, so code in this package can bypass the setters.
	 */
	int eventId;
	
	String title;
	
	String description;
	
	String startTime;	
	
	String endTime;
	
	int type;
	
	public CalendarEvent() {
		
	}
	
	/**
	 * Leaves eventId at 0; set it separately.
	 */
	public CalendarEvent(String aTitle, String aDescription, String aStartTime, String aEndTime, int aType) {
		title = aTitle;
		description = aDescription;
		startTime = aStartTime;
		endTime = aEndTime;
		type = aType;
	}

	/**
	 * @return the eventId
	 */
	public int getEventId() {
		return eventId;
	}

	/**
	 * @param eventId the eventId to set
	 */
	public void setEventId(int eventId) {
		this.eventId = eventId;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param startTime the startTime to set
	 */
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	/**
	 * @return the startTime
	 */
	public String getStartTime() {
		return startTime;
	}

	/**
	 * @param endTime the endTime to set
	 */
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	/**
	 * @return the endTime
	 */
	public String getEndTime() {
		return endTime;
	}

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}
}
