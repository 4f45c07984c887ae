/*
 * Pairs a ProcessInfo with CPU time, memory size and its own name and package strings. Because
 * ProcessInfo does not implement Parcelable, writeToParcel flattens it field by field. The Parcel
 * constructor builds a fresh ProcessInfo and fills it in the same order, and CREATOR routes
 * parcels to that constructor.
 */
package com.netease.x3.gametutorials.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RunningProcessEntity implements Parcelable {
    public ProcessInfo processInfo;
    public long cpuTime;
    public long memoryBytes;
    public String processName;
    public String processPackage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // processInfo must be set before writing; the no-argument constructor leaves it null.
        dest.writeString(processInfo.processName);
        dest.writeString(processInfo.packageName);
        dest.writeInt(processInfo.pid);
        dest.writeInt(processInfo.uid);
        dest.writeInt(processInfo.importance);
        dest.writeLong(cpuTime);
        dest.writeLong(memoryBytes);
        dest.writeString(processName);
        dest.writeString(processPackage);
    }

    /**
     * Reads must match writeToParcel's order: two strings, three ints, two longs, then two
     * strings.
     */
    public RunningProcessEntity(Parcel in) {
        processInfo = new ProcessInfo();
        processInfo.processName = in.readString();
        processInfo.packageName = in.readString();
        processInfo.pid = in.readInt();
        processInfo.uid = in.readInt();
        processInfo.importance = in.readInt();
        cpuTime = in.readLong();
        memoryBytes = in.readLong();
        processName = in.readString();
        processPackage = in.readString();
    }

    public RunningProcessEntity() {
    }

    public static final Parcelable.Creator<RunningProcessEntity> CREATOR = new RunningProcessEntityCreator();
}
