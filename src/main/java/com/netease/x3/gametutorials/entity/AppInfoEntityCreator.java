/*
 * Rebuilds AppInfoEntity objects from a Parcel for Android's Parcelable machinery. Both interface
 * methods delegate to public helpers that call the Parcel constructor or allocate an array whose
 * slots start null.
 */
package com.netease.x3.gametutorials.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class AppInfoEntityCreator implements Parcelable.Creator<AppInfoEntity> {
    @Override
    public AppInfoEntity createFromParcel(Parcel source) { 
        return createEntity(source); 
    }
        
    @Override
    public AppInfoEntity[] newArray(int size) {
        return createArray(size); 
    }
        
    public AppInfoEntity createEntity(Parcel source) {
        return new AppInfoEntity(source); 
    }
        
    public AppInfoEntity[] createArray(int size) {
        return new AppInfoEntity[size]; 
    }
}
