/*
 * Gson maps the request's "list" array onto this field, so the field must keep the name list.
 */
package com.netease.xone.fragment;

import java.util.List;

/**
 * The apps an H5 tool asks about (getAppInfo): {"list":[{"appid":...}]}, answered with each app's
 * installed version.
 */
class FragmentToolsExplorer$AppList {
    List<FragmentToolsExplorer$AppInfo> list;
}
