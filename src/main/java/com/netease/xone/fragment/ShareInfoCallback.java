/*
 * Stores the link returned for ShareFragment's request in its linkUrl and ignores replies to any
 * other request id; info results are not handled.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;

class ShareInfoCallback extends ResponseDispatcher {

    final ShareFragment fragment;

    ShareInfoCallback(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    public void onInfoResult(int requestId, int errorCode, String error) {
    }

    @Override
    public void onLinkUrl(int requestId, String linkUrl) {
        if (fragment.requestId == requestId) {
            fragment.linkUrl = linkUrl;
        }
    }
}
