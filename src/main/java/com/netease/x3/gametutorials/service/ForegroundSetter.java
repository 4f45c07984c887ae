package com.netease.x3.gametutorials.service;

/**
 * Moves the given service into or out of the foreground state.
 */
interface ForegroundSetter
{
	public void setEnable(boolean enable);
}
