package com.netease.x3.gametutorials.service;

import android.app.Service;

/**
 * Ignores both enable and disable, so the service's foreground state never changes.
 */
final class NoOpForegroundSetter implements ForegroundSetter
{
	private Service service;
	
	public NoOpForegroundSetter(Service service)
	{
		this.service = service;
	}
	
	@Override
	public void setEnable(boolean enable)
	{

	}

}
