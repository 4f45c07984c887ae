/*
 * When Gson writes this object for the tool, each field becomes a JSON key of the same name.
 */
package com.netease.xone.fragment;

/**
 * The signed-in user handed to an H5 tool (x1client.account.loginSuccessOnNative), as JSON.
 */
class FragmentToolsExplorer$AuthInfo {
    String nickname;
    String username;
    String uid;
    String cookie;

    FragmentToolsExplorer$AuthInfo(FragmentToolsExplorer explorer) {
    }
}
