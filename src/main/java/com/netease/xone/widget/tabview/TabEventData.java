/*
 * Holds one tab badge update in two mutable public fields with no checks.
 */
package com.netease.xone.widget.tabview;

/**
 * A badge change for a MainTab tab, sent as loop-back data: the tab index and the badge's View
 * visibility.
 */
public class TabEventData {
    public int tab;
    public int visibility;
}
