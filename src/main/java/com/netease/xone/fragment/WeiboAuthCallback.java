/*
 * Receives the result of Weibo SDK single sign-on. Success hands the token to ShareChannelSina. A
 * cancel finishes the activity; an error shows a toast and then finishes it.
 */
package com.netease.xone.fragment;

import android.os.Bundle;

import com.netease.share.sina.ShareChannelSina;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {
    
    final WeiboBindFragment owner;
    
    WeiboAuthCallback(WeiboBindFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCancel() {
        owner.getActivity().finish();
    }

    @Override
    public void onComplete(Bundle bundle) {
        String token = bundle.getString("access_token");
        String uid = bundle.getString("uid");
        String expiresIn = bundle.getString("expires_in");
        
        // expires_in is in seconds and becomes an absolute time in milliseconds; for example, 3600
        // at clock 1000000 gives 1000000 + 3600000 = 4600000.
        long current = System.currentTimeMillis();
		long expiresTime = current + Long.parseLong(expiresIn)
				* 1000;

		// The result reaches the owner's shareCallback, so ShareResultCallback handles it the same
		// way as a web-flow result.
		ShareChannelSina.ssoLogin(token, null, expiresTime, uid, null,
				owner.shareCallback);
    }

    @Override
    public void onError(WeiboDialogError error) {
        owner.showToast(error.getMessage());
        owner.getActivity().finish();
    }

    @Override
    public void onWeiboException(WeiboException exception) {
        owner.showToast(exception.getMessage());
        owner.getActivity().finish();
    }
    
}
