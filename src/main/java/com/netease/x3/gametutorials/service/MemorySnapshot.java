/*
 * Holds the four PSS totals, in kB, that collectProcessMemory fills and returns; all start at
 * zero.
 */
package com.netease.x3.gametutorials.service;

class MemorySnapshot {
    long backgroundPss;
    long foregroundPss;
    long visiblePss;
    long servicePss;

    final MemoryMonitor owner;

    MemorySnapshot(MemoryMonitor monitor) {
        this.owner = monitor;

        backgroundPss = 0L;
        foregroundPss = 0L;
        visiblePss = 0L;
        servicePss = 0L;
    }
}
