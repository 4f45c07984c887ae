package com.netease.x3.gametutorials.service;

/**
 * Result of resolveTarget. Its defaults (null, false) are always replaced with a package name.
 */
class ForegroundTarget{
	public String packageName;
	public boolean isGamePackage;
	final TaskMonitorHandler owner;
	ForegroundTarget(TaskMonitorHandler owner){
		this.owner = owner;
		packageName = null;
		isGamePackage = false;
	}
}
