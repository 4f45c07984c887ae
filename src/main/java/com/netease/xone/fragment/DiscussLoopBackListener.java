/*
 * Receives loop-back messages for DiscussFragment from NetworkService, where the fragment
 * registers it in onCreate. Types 6 to 9 carry a string forwarded to the media panel's emoticon
 * listener. Type 10 carries a MediaInfo replayed as a voice result. Other types and non-LoopBack
 * data are ignored.
 */
package com.netease.xone.fragment;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;

import com.netease.xone.widget.MediaInfo;

class DiscussLoopBackListener extends ResponseDispatcher {
    final DiscussFragment host;

    DiscussLoopBackListener(DiscussFragment discussFragment) {
        this.host = discussFragment;
    }

    @Override
    public void onLoopBack(int what, Object data) {
        if (data == null || !(data instanceof LoopBack)) {
            return;
        }
        LoopBack msg = (LoopBack) data;
        switch (msg.mType) {
            case 6:
            case 7:
            case 8:
            case 9:
                host.inputHelper.getEmoteListener().onChildClick((String) msg.mData);
                break;
            case 10:
                MediaInfo minfo = (MediaInfo) ((LoopBack) data).mData;
                host.returnVoiceResult(minfo.path, minfo.operate, minfo.duration);
                break;
        }
    }
}
