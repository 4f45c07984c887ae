/*
 * Ends other apps' background processes through ActivityManager. It holds no state, so any
 * instance does the same work.
 */
package com.netease.x3.gametutorials.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import java.util.List;

import app.BaseApplication;

/**
 * The toolbox's optimize tool.
 */
public class ServiceOwner {

    /**
     * Ends the background processes of the other apps, so the game in front gets their memory.
     */
    public void optimize() {
        Context context = BaseApplication.getInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (RunningAppProcessInfo process : processes) {
            // A larger importance means less important, so this picks background (cached), empty
            // and gone processes and leaves foreground, visible and service processes alone.
            if (process.importance >= RunningAppProcessInfo.IMPORTANCE_BACKGROUND && process.pkgList != null) {
                for (String packageName : process.pkgList) {
                    // The app's own package is skipped, because it would end this process.
                    // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission.
                    if (!packageName.equals(context.getPackageName())) {
                        am.killBackgroundProcesses(packageName);
                    }
                }
            }
        }
    }
}
