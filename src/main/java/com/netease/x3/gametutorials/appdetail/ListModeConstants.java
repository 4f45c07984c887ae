/*
 * Declares three consecutive int mode codes: 0, 1 and 2.
 */
package com.netease.x3.gametutorials.appdetail;

public interface ListModeConstants
{
    public static final int MODE_FIRST = 0;
    public static final int MODE_SECOND = 1;
    public static final int MODE_THIRD = 2;
}
