/*
 * Reordering these constants would change their ordinal values.
 */
package com.netease.xone.fragment;

/**
 * Two list kinds, fans and follow, with ordinals 0 and 1 in that order.
 */
public enum FansListType {
    fans,
    follow
}
