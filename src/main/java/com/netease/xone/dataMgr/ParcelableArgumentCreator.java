/*
 * Rebuilds ParcelableArgument objects through its Parcel constructor and makes typed arrays of it
 * for Android's parceling.
 */
package com.netease.xone.dataMgr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ParcelableArgument.CREATOR.
 */
class ParcelableArgumentCreator implements Parcelable.Creator<ParcelableArgument> {

    @Override
    public ParcelableArgument createFromParcel(Parcel in) {
        return new ParcelableArgument(in);
    }

    @Override
    public ParcelableArgument[] newArray(int size) {
        return new ParcelableArgument[size];
    }
}
