/*
 * Declares four consecutive int state codes, from 0 to 3, as interface constants.
 */
package com.netease.x3.gametutorials.appdetail;

public interface StateConstants {
    public static final int STATE_FIRST = 0;
    public static final int STATE_SECOND = 1;
    public static final int STATE_THIRD = 2;
    public static final int STATE_FOURTH = 3;
}
