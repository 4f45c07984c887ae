/*
 * Mutable snapshot of a device: build strings, API level, network type, battery, memory, storage
 * and uptime, each with a plain getter and setter. The constructor fills only the model from Build
 * and sets the numeric readings to negative sentinel codes. A reader can thus tell a value that
 * was never set from a real measurement. Manufacturer and release start null and apiLevel starts
 * at 0.
 */
package com.netease.x3.gametutorials.entity;

import android.os.Build;

public class DeviceInfoEntity {
    /**
     * Sentinels are negative so they stay apart from real readings, which are zero or more.
     */
    public static final int STATUS_FAILED       = -100;
    public static final int STATUS_UNKNOWN      = -101;
    public static final int STATUS_UNAVAILABLE  = -102;

    /**
     * networkType starts at STATUS_NONE (0), so a snapshot with no setter call reports no network
     * rather than an unknown one.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_ON   = 1;

    public String manufacturer;
    public String model;
    public String release;
    public int apiLevel;
    public int networkType;
    public int batteryLevel;
    /**
     * Memory, storage and uptime are longs, so the int sentinels widen; an unread total reads back
     * as -101L.
     */
    public long totalMemory;
    public long availMemory;
    public long totalStorage;
    public long availStorage;
    public long uptime;

    /**
     * Battery starts at STATUS_UNAVAILABLE (-102), while memory, storage and uptime start at
     * STATUS_UNKNOWN (-101), so callers can tell the two cases apart.
     */
    public DeviceInfoEntity() {
        model = Build.MODEL;
        networkType = STATUS_NONE;
        batteryLevel = STATUS_UNAVAILABLE;
        totalMemory = STATUS_UNKNOWN;
        availMemory = STATUS_UNKNOWN;
        totalStorage = STATUS_UNKNOWN;
        availStorage = STATUS_UNKNOWN;
        uptime = STATUS_UNKNOWN;
    }

    public int getApiLevel() {
        return apiLevel;
    }

    public void setApiLevel(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    public void setTotalMemory(long totalMemory) {
        this.totalMemory = totalMemory;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getRelease() {
        return release;
    }

    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setAvailMemory(long availMemory) {
        this.availMemory = availMemory;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setTotalStorage(long totalStorage) {
        this.totalStorage = totalStorage;
    }

    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    public void setAvailStorage(long availStorage) {
        this.availStorage = availStorage;
    }

    public String getModel() {
        return this.model;
    }

    public void setUptime(long uptime) {
        this.uptime = uptime;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public long getTotalMemory() {
        return totalMemory;
    }

    public long getAvailMemory() {
        return this.availMemory;
    }

    public long getTotalStorage() {
        return this.totalStorage;
    }

    public long getAvailStorage() {
        return this.availStorage;
    }

    public long getUptime() {
        return this.uptime;
    }
}
