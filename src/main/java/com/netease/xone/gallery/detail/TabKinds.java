/*
 * Tab kind constants: comments 0, forwards 1, info 2.
 */
package com.netease.xone.gallery.detail;

public interface TabKinds {
    public static final int COMMENT_TAB = 0;
    public static final int FORWARD_TAB = 1;
    public static final int INFO_TAB = 2;
}
