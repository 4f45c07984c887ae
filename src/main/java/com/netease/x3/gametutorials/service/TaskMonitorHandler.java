package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.netease.x3.gametutorials.toolbox.FloatingWindowController;
import com.netease.x3.gametutorials.cache.UserConfig;
import com.netease.xone.guess.share.AppUtils;
import com.netease.xone.app.XoneApp;

import java.util.List;

/**
 * Process-wide singleton that turns the foreground task into a target package and hands control to
 * that package's handler by broadcast.
 */
public class TaskMonitorHandler
{
	private static TaskMonitorHandler instance;
	private static final String logTag = "MonitorMsgHandler";

	public static final String PACKAGE_CHANGED_SUFFIX = ".package_changed";
	public static final String ACTIVITY_CHANGED_SUFFIX = ".activity_changed";
	public static final String HANDLER_CHANGED_SUFFIX = ".handler_changed";


	
	private String lastPackageName;
	private ActivityManager activityManager;
	
	
	public static synchronized TaskMonitorHandler getInstance()
	{	
		if(instance == null)
		{
			instance = new TaskMonitorHandler();
		}
		return instance;
	}
	
	private TaskMonitorHandler()
	{
		activityManager = (ActivityManager) XoneApp.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
		// Starts as our own package, so the first switch to a game broadcasts the handler change
		// to our own package.
		lastPackageName = XoneApp.getInstance().getPackageName();
	}
	
	/**
	 * Null or empty input, a package with no assistant scheme, or an assistant that is not
	 * installed all fall back to our own package. isGamePackage is true only for an installed
	 * assistant, and packageName is never null on return.
	 */
	private ForegroundTarget resolveTarget(String currentPackageName)
	{
		ForegroundTarget t = new ForegroundTarget(this);
		if(currentPackageName != null && !"".equals(currentPackageName))
		{
			t.packageName = MobileGameRegistry.getInstance().getAssistantScheme(currentPackageName);
			if(t.packageName != null && AppUtils.isPackageInstalled(t.packageName))
			{
				t.isGamePackage = true;
			}
			else
			{
				t.packageName = XoneApp.getInstance().getPackageName();
			}
		}
		else
		{
			t.packageName = XoneApp.getInstance().getPackageName();
		}
		
		if(!t.packageName.equals(lastPackageName))
		{				
			Log.e("dev_user" ,">>>>>本次："+ t.packageName + "，上次："+ lastPackageName);
			//通知上一个应用的handler交出控制权
			Intent handlerChanged = new Intent(lastPackageName + HANDLER_CHANGED_SUFFIX);
			XoneApp.getInstance().sendBroadcast(handlerChanged);
			lastPackageName = t.packageName;
		}
		
		return t;
	}
	
	/**
	 * Synchronized with onActivityChanged because both read and write lastPackageName through
	 * resolveTarget.
	 */
	public synchronized void onTopTaskChanged(ActivityManager.RunningTaskInfo topTask)
	{
		String currentPackageName = null;
		
		//处理悬浮窗口置顶的状况;
		if("com.netease.x3.gametutorials.activity.SuspensionWindowActivity".equals(topTask.topActivity.getClassName()))
		{
			// When our floating window is on top, the task beneath it (index 1) decides the
			// target. If that task cannot be read, the target falls back to our own package.
			List<RunningTaskInfo> tasks = null;
			try
			{
				tasks = activityManager.getRunningTasks(2);
			}
			catch(Exception ex)
			{
				Log.e(logTag, "exception cause at getRunningTasks", ex);
			}
			if(tasks != null && tasks.size() > 1)
			{
				currentPackageName = tasks.get(1).topActivity.getPackageName();
			}
		}
		else
		{
			currentPackageName = topTask.topActivity.getPackageName();						
		}
		
		ForegroundTarget target = resolveTarget(currentPackageName);
		
		// Only our own package updates the floating window directly. Any other target receives the
		// task in a broadcast named after that package.
		if(target.packageName.equals(XoneApp.getInstance().getPackageName()))
		{
			updateSuspensionWindow(topTask, target.isGamePackage);
		}
		else // 需要新应用的handler开始执行
		{
			Intent pkgChanged = new Intent(target.packageName + PACKAGE_CHANGED_SUFFIX);
			pkgChanged.putExtra("param0", topTask);
			XoneApp.getInstance().sendBroadcast(pkgChanged);
		}
	}
	
	public void updateSuspensionWindow(
			ActivityManager.RunningTaskInfo task, 
			boolean isGamePackage)
	{
		// Acts when the toolbox is enabled or the target is not a game assistant; otherwise the
		// window is left as it is.
		if(UserConfig.getInstance().isToolboxEnabled() || !isGamePackage)
		{
			if(MobileGameRegistry.getInstance().hasGame(task.topActivity.getPackageName()))
				FloatingWindowController.getInstance().showForGame(true, MobileGameRegistry.getInstance().getGame(task.topActivity.getPackageName()));
			else
			{
				List<RunningTaskInfo> tasks = null;
				try
				{
					tasks = activityManager.getRunningTasks(2);
				}
				catch(Exception ex)
				{
					Log.e(logTag, "exception cause at getRunningTasks", ex);
				}
				
				// Our floating window sitting above a known game keeps the toolbox shown with the
				// flag false. Any other case hides it.
				if(tasks != null && tasks.size() > 1)
				{
					RunningTaskInfo preTask = tasks.get(1);
					if("com.netease.x3.gametutorials.activity.SuspensionWindowActivity".equals(task.topActivity.getClassName())
							&& MobileGameRegistry.getInstance().hasGame(preTask.topActivity.getPackageName()))
					{
						FloatingWindowController.getInstance().showForGame(false, MobileGameRegistry.getInstance().getGame(preTask.topActivity.getPackageName()));
						return;
					}
				}
					
				FloatingWindowController.getInstance().hideToolbox();
			}
		}
	}
	
	public synchronized void onActivityChanged(ActivityManager.RunningTaskInfo runningTaskInfo)
	{
		String currentPackageName = runningTaskInfo.topActivity.getPackageName();
		
		ForegroundTarget target = resolveTarget(currentPackageName);
		if(target.packageName.equals(XoneApp.getInstance().getPackageName()))
		{
			updateWindowForActivity(runningTaskInfo, target.isGamePackage);
		}
		else
		{
			Intent pkgChanged = new Intent(target.packageName + ACTIVITY_CHANGED_SUFFIX);
			pkgChanged.putExtra("param0", runningTaskInfo);
			XoneApp.getInstance().sendBroadcast(pkgChanged);
		}
	}
	
	public void updateWindowForActivity(
			final RunningTaskInfo runningTaskInfo, 
			boolean isGamePackage){
		if(UserConfig.getInstance().isToolboxEnabled() || !isGamePackage)
		{
			// Only activities inside our own package change the window; activities in other
			// packages leave it untouched.
			if(XoneApp.getInstance().getPackageName().equals(runningTaskInfo.topActivity.getPackageName()))
			{
				if("com.netease.x3.gametutorials.activity.SuspensionWindowActivity".equals(runningTaskInfo.topActivity.getClassName()))
					FloatingWindowController.getInstance().showForGame(false, MobileGameRegistry.getInstance().getGame(runningTaskInfo.topActivity.getPackageName()));
				else
					FloatingWindowController.getInstance().hideToolbox();
			}
		}
	}
}
