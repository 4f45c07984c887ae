package com.netease.x3.gametutorials.service;

/**
 * Retry counter and last timestamp, both starting at zero, tied to one owner.
 */
public class MonitorState{
	public int retryCount;
	public long lastTime;
	final ServiceOwner owner;

	public MonitorState(ServiceOwner owner){
		this.owner = owner;
		retryCount = 0;
		lastTime = 0;
	}
}
