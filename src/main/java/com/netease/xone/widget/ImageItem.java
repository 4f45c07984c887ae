/*
 * A plain mutable holder with public fields and no checks.
 */
package com.netease.xone.widget;

/**
 * One cell of an image grid: the drawable shown (0 = none) and the tag its view carries.
 */
public class ImageItem {
	public int imageId;
	public String tag;
}
