package com.netease.xone.widget;

import android.net.Uri;

/**
 * Carries media between result intents, view tags and the setters. operate false means clear.
 */
public class MediaInfo
{
    public boolean operate;    /*true: media attached, false: media cleared*/
    public String path;        /*media file path*/
    /**
     * Milliseconds for voice, shown divided by 1000.
     */
    public int duration;    /*voice duration*/
    public int position;
    public Uri data;
}
