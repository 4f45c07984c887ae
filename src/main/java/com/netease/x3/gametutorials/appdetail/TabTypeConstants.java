/*
 * Declares four consecutive int tab-type codes, from 0 to 3, as interface constants.
 */
package com.netease.x3.gametutorials.appdetail;

public interface TabTypeConstants {
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_FOURTH = 3;
}
