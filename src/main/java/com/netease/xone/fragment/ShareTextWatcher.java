/*
 * Recomputes the characters left after each edit of the share text and passes the number to
 * ShareFragment.updateCount, which shows it and sets countOk.
 */
package com.netease.xone.fragment;

import android.text.Editable;
import android.text.TextWatcher;

class ShareTextWatcher implements TextWatcher {

    final ShareFragment fragment;

    ShareTextWatcher(ShareFragment shareFragment) {
        fragment = shareFragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
        int length = s.length();
        int max_length = 0;
        // Each channel has its own limit. A type not listed gets 0, so even empty text gives 0 - 0
        // - 23 = -23, which blocks sending.
        switch (fragment.shareType) {
            case Sina:
                max_length = ShareFragment.MAX_LENGTH_SINA;
                break;
            case Tencent:
                max_length = ShareFragment.MAX_LENGTH_TENCENT;
                break;
            case Netease:
                max_length = ShareFragment.MAX_LENGTH_NETEASE;
                break;
            case Qqmblog:
                max_length = ShareFragment.MAX_LENGTH_DEFAULT;
                break;
            case Renren:
                max_length = ShareFragment.MAX_LENGTH_RENREN;
                break;
            default:
                max_length = 0;
                break;
        }
        // characters left, keeping room for the appended link
        max_length = max_length - length - ShareFragment.SHARE_LINK_LENGTH;
        // Example: Sina with 100 characters gives 140 - 100 - 23 = 17, which is shown with the tip
        // because it is at most 20.
        fragment.updateCount(max_length);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
