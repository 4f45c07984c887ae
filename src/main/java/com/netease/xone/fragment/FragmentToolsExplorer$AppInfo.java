/*
 * Gson reads and writes these fields under their own names, so renaming one changes its JSON key.
 */
package com.netease.xone.fragment;

/**
 * One app of FragmentToolsExplorer$AppList: its package name, and, when it is installed, its version.
 */
class FragmentToolsExplorer$AppInfo {
    String appid;
    String ver;
    boolean installed;
}
