package com.netease.x3.gametutorials.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.util.Log;

final class ServiceForegroundSetter implements ForegroundSetter
{
	private Service service;
	
	public ServiceForegroundSetter(Service service)
	{
		this.service = service;
	}
	
	@Override
	public void setEnable(boolean enable)
	{
		if (enable) {
			// A failure to build or post the notification is only logged, and the service stays in
			// the background.
			try {
				Notification notification = new Notification.Builder(service)
						.setContentIntent(PendingIntent.getActivity(service, 0, new Intent(), 0)).build();
				// startForeground needs a non-zero notification id.
				service.startForeground(Integer.MAX_VALUE, notification);
			} catch (Exception e) {
				Log.e("MonitorService", "exception throw at ServiceForegroundSetterV2.setEnable", e);
			}
		} else {
			// Passing true also removes the notification posted by startForeground.
			service.stopForeground(true);
		}
	}
}
