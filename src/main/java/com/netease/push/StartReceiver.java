/*
 * On each connectivity change, this starts the push service when the device is connected and
 * notifications are on, and stops it otherwise. The service is addressed by the package name plus
 * ".ACTION" and ".CATEGORY", restricted to this package. Other actions are ignored.
 */
package com.netease.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.netease.util.PlatformUtil;

/**
 * 网络状态监听类<br>
 * 
 */
public class StartReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent mIntent) {
		Intent intent = mIntent;
		if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
			String pkgName = context.getPackageName();
			Intent startIntent = new Intent();
			startIntent.setAction(pkgName+".ACTION");
			startIntent.addCategory(pkgName+".CATEGORY");
			startIntent.setPackage(pkgName);
			if (PlatformUtil.hasConnected(context) && PushSettings.isLoggedIn(context)) {
				//有网络，且已登录
				Logger.debug("StartReceiver","onReceive:");
				context.startService(startIntent);
			} else {
				//没有网络，或未登录
				context.stopService(startIntent);
			}
		}
	}

}
