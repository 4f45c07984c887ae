/*
 * Gives ActivityManager.getProcessMemoryInfo an answer under Robolectric: one new, empty
 * Debug.MemoryInfo per pid, in the order of the pids. Code reading memory per process thus gets an
 * entry for every pid it asked about, and an empty array gives an empty result. Tests turn it on
 * through the shadows of @Config.
 */
package com.netease.x3.gametutorials;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** The host's memory of each process, which Robolectric leaves out: a device reports one (here empty) per pid. */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
        }
        return infos;
    }
}
