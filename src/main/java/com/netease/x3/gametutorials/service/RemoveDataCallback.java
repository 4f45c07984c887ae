/*
 * Receives the outcome of the reflected freeStorageAndNotify call made in isLowMemory. It stores
 * the success flag in the shared AtomicBoolean, then wakes the thread waiting on the shared lock.
 */
package com.netease.x3.gametutorials.service;

import android.content.pm.IPackageDataObserver;

import java.util.concurrent.atomic.AtomicBoolean;

class RemoveDataCallback extends IPackageDataObserver.Stub {
        final AtomicBoolean result;
        final Object lock;
        final MemoryMonitor owner;

        RemoveDataCallback(MemoryMonitor monitor, AtomicBoolean amiInvokeSuccess, Object lock) {
            super();

            this.owner = monitor;
            this.result = amiInvokeSuccess;
            this.lock = lock;
        }

        @Override
        public void onRemoveCompleted(String packageName, boolean succeeded) {
            // The flag is set before notify, so the woken caller reads the final value.
            this.result.set(succeeded);
            synchronized (lock) {
                lock.notify();
            }
        }
    }
