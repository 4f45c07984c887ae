/*
 * Receives the result of the reflected getPackageSizeInfo call made in getPackageStats. It stores
 * the stats in the shared reference, then notifies the lock the caller waits on.
 */
package com.netease.x3.gametutorials.service;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import java.util.concurrent.atomic.AtomicReference;

class StatsCallback extends IPackageStatsObserver.Stub {
        final AtomicReference<PackageStats> statsRef;
        final Object lock;
        final MemoryMonitor owner;
        StatsCallback(MemoryMonitor monitor, AtomicReference<PackageStats> resultRef, Object lock) {
            super();

            this.owner = monitor;
            this.statsRef = resultRef;
            this.lock = lock;
        }

        @Override
        public void onGetStatsCompleted(PackageStats stats, boolean succeded) {
            // The stats are stored even if the call failed, so getPackageStats returns exactly
            // this object, null included.
            this.statsRef.set(stats);
            synchronized (lock) {
                lock.notify();
            }
        }
    }
