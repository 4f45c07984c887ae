package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;

import com.netease.x3.gametutorials.entity.ResultCallback;

/**
 * Forwards each activity change inside the top task to the shared TaskMonitorHandler.
 */
class ActivityChangeCallback implements ResultCallback<ActivityManager.RunningTaskInfo> {
	final MonitorService service;
	ActivityChangeCallback(MonitorService service){
		this.service = service;
	}

	@Override
	public void onResult(
			RunningTaskInfo runningTaskInfo) {
		TaskMonitorHandler.getInstance().onActivityChanged(runningTaskInfo);
	}
}
