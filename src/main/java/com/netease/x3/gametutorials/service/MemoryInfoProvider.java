/*
 * The interface that MemoryMonitor implements. TipsProvider reads free and total memory through it
 * and divides by 1024 to get MB.
 */
package com.netease.x3.gametutorials.service;

import android.content.pm.PackageStats;

import java.util.ArrayList;
import java.util.List;

/**
 * Memory and storage figures of the device (MemoryMonitor reads them). Memory is in kB.
 */
interface MemoryInfoProvider {
    long getFreeMemory();

    long getTotalMemory();

    boolean isLowMemory();

    PackageStats getPackageStats(String packageName);

    ArrayList<PackageStats> getPackageStatsList(List<String> packageNames);

    ProcessMemoryInfo[] getProcessMemoryInfoByPids(int[] pids);

    ProcessMemoryInfo[] getProcessMemoryInfoByNames(String[] names);
}
