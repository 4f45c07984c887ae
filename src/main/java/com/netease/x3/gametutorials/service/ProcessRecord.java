/*
 * Pairs one running process's info with flags that the service passes set when it hosts a live
 * service.
 */
package com.netease.x3.gametutorials.service;

import android.app.ActivityManager.RunningAppProcessInfo;

class ProcessRecord {
    final RunningAppProcessInfo info;
    boolean hasService;
    boolean hasForegroundService;
    
    final MemoryMonitor owner;

    ProcessRecord(MemoryMonitor monitor, RunningAppProcessInfo procInfo) {
        this.owner = monitor;
        this.info = procInfo;
    }
}
