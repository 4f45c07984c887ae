package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;

import com.netease.x3.gametutorials.cache.AppUseDatabase;
import com.netease.x3.gametutorials.entity.ResultCallback;

/**
 * Passes each foreground task change to the shared handler first. It then records the base
 * activity's package as opened.
 */
class ForegroundTaskCallback implements ResultCallback<ActivityManager.RunningTaskInfo> {
	final MonitorService service;
	ForegroundTaskCallback(MonitorService service){
		this.service = service;
	}
	
	@Override
	public void onResult(
			RunningTaskInfo topTask) {
		TaskMonitorHandler.getInstance().onTopTaskChanged(topTask);
		AppUseDatabase.getInstance().recordOpen(topTask.baseActivity.getPackageName());
	}
}
