/*
 * Gson fills only the fields that the tool's JSON names, and the rest stay null.
 */
package com.netease.xone.fragment;

/**
 * What an H5 tool asks the app to show (toView, openURL): the target screen "to" with the id, url,
 * name or text it needs.
 */
class FragmentToolsExplorer$ShowViewJson {
    String to;
    String id;
    String url;
    String name;
    String content;
}
