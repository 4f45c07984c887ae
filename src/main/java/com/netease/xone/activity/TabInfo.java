/*
 * Immutable holder of an index and a title, set once in the constructor; the Context argument is
 * not stored.
 */
package com.netease.xone.activity;

import android.content.Context;

/**
 * One tab of a ScrollTabActivityBase: an index (a position, or an icon id where the screen uses it
 * so) and the title that bindTab shows.
 */
public class TabInfo {
    public final int index;
    public final String title;

    public TabInfo(Context context, int index, String title) {
        this.index = index;
        this.title = title;
    }
}
