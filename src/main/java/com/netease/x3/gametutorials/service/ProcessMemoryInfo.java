/*
 * A plain holder, one per process, filled by MemoryInfoProvider's lookups; its fields are public
 * and set directly.
 */
package com.netease.x3.gametutorials.service;

import android.os.Debug;

/**
 * The memory of one process; processName is null when it was asked for by pid.
 */
public class ProcessMemoryInfo {
    public int pid;
    public Debug.MemoryInfo memoryInfo;
    public String processName;
}
