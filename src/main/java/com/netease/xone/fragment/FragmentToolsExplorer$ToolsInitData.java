/*
 * Gson writes these eleven strings under their own field names. A field left unset stays null, and
 * by default Gson leaves null fields out of the JSON.
 */
package com.netease.xone.fragment;

/**
 * The app and device facts handed to an H5 tool (x1client.global.setInfo), as JSON.
 */
class FragmentToolsExplorer$ToolsInitData {
    String appDisplayName;
    String appName;
    String appVer;
    String appOSModule;
    String phoneModule;
    String osVer;
    String protocolVer;
    String deviceId;
    String bundleid;
    String channel;
    String screenSize;

    FragmentToolsExplorer$ToolsInitData(FragmentToolsExplorer explorer) {
    }
}
