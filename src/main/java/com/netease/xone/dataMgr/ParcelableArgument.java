/*
 * Carries an integer type plus title and content strings between Android components as a
 * Parcelable; CREATOR is the static field Android looks up to rebuild instances from a Parcel.
 */
package com.netease.xone.dataMgr;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableArgument implements Parcelable {
	
	public static final int TYPE_PRIMARY = 110;
	public static final int TYPE_TERTIARY = 111;
	public static final int TYPE_SECONDARY = 112;
	
	public static final int TYPE_QUATERNARY = 211;
	public static final int TYPE_QUINARY = 212;
	
    public static final Parcelable.Creator<ParcelableArgument> CREATOR
    			= new ParcelableArgumentCreator();
	
	private int type = -1;
	public String title = null;
	public String content = null;
	
	public ParcelableArgument(int type) {
		this.type = type;
	}
	
	/**
	 * Reads the fields in the order writeToParcel writes them, an int then two strings; changing
	 * one side without the other misaligns every later field.
	 */
	public ParcelableArgument(Parcel in) {
		type = in.readInt();
		title = in.readString();
		content = in.readString();
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getContent() {
		return content;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(title);
		dest.writeString(content);
	}
	
}
