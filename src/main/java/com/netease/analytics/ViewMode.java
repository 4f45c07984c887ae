/*
 * Two int constants: modeOn is 1 and modeOff is 0.
 */
package com.netease.analytics;

public interface ViewMode
{
    public final static int modeOn = 1;
    public final static int modeOff = 0;

}
