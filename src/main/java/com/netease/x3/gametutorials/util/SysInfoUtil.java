/*
 * Holds only static system queries; the class is never instantiated.
 */
package com.netease.x3.gametutorials.util;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;

import java.util.List;

/**
 * System queries of the game tutorials part. Opening a URL and checking an installed package are
 * com.netease.xone.guess.share.AppUtils.openUrl / isPackageInstalled.
 */
public final class SysInfoUtil {
    private SysInfoUtil() {
    }

    /**
     * Whether a service of this app with the given class name is running.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // MAX_VALUE asks for every running service. From Android 8 on, the system returns only
        // this app's own services.
        List<RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (RunningServiceInfo info : services) {
                // The match is by class name alone; the service's package is not compared.
                if (info.service != null && className.equals(info.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }
}
