/*
 * Holds one app's id, package, names, version, description and two flags. It can be passed between
 * components as a Parcel, and instances sort by the top flag alone. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR hands incoming parcels to that
 * constructor.
 */
package com.netease.x3.gametutorials.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoEntity implements Parcelable, Comparable<AppInfoEntity> {
    public int appId;
    public String packageName;
    public String appName;
    public String versionName;
    public String description;
    public boolean isTop;
    public boolean isRunning;
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeString(packageName);
        // The two booleans go in as boxed values right after packageName, so the constructor must
        // read them back with readValue at the same position, before the three strings.
        dest.writeValue(isTop);
        dest.writeValue(isRunning);
        dest.writeString(appName);
        dest.writeString(versionName);
        dest.writeString(description);
    }
   
    public AppInfoEntity(Parcel in) {
        appId = in.readInt();
        packageName = in.readString();
        // Reads must follow writeToParcel exactly: int, string, two boxed booleans, then appName,
        // versionName and description.
        isTop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isRunning = (Boolean) in.readValue(Boolean.class.getClassLoader());
        appName = in.readString();
        versionName = in.readString();
        description = in.readString();
    }
    public AppInfoEntity() { }
    public static final Parcelable.Creator<AppInfoEntity> CREATOR = new AppInfoEntityCreator();
    
    /**
     * Only isTop decides the order: non-top against top gives -1, top against non-top gives 1, and
     * equal flags give 0. An ascending sort therefore puts top entries last; for example, a top
     * entry compared with a non-top one returns 1.
     */
    public int compareWith(AppInfoEntity another) {
        int result = 0;

        if (isTop && another.isTop) {
            // both on top: equal
        } else if (!isTop && another.isTop) {
            result = -1;
        } else if (isTop && (!another.isTop)) {
            result = 1;
        }

        return result;
    }

    @Override
    public int compareTo(AppInfoEntity another) {
        return compareWith(another);
    }
}
