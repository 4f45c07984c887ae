/*
 * Rebuilds RunningProcessEntity objects from a Parcel for Android's Parcelable machinery.
 * createFromParcel and newArray delegate to public helpers that call the Parcel constructor or
 * allocate an array of null slots.
 */
package com.netease.x3.gametutorials.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class RunningProcessEntityCreator implements Parcelable.Creator<RunningProcessEntity> {
    @Override
    public RunningProcessEntity createFromParcel(Parcel source) {
        return createEntity(source);
    }

    @Override
    public RunningProcessEntity[] newArray(int size) {
        return createArray(size);
    }

    public RunningProcessEntity createEntity(Parcel source) {
        return new RunningProcessEntity(source);
    }

    public RunningProcessEntity[] createArray(int size) {
        return new RunningProcessEntity[size];
    }
}
