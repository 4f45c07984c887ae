/*
 * Receives the outcome of the platform authorization started by WeiboBindFragment. Any error
 * becomes a toast. On success with loginType 0, the bind is sent to the server and posted as a
 * loopback message, and the activity finishes with RESULT_OK. With any other loginType, the new
 * token is used to log in to the app through startLogin.
 */
package com.netease.xone.fragment;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.xone.xym.R;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.meta.LoopBack;

class ShareResultCallback extends ShareCallback {
   final WeiboBindFragment owner;
   
   ShareResultCallback(WeiboBindFragment fragment) {
       this.owner = fragment;
   } 
   
   @Override
   public void onShareError(int errorCode, ShareResult result) {
        // The result's own message is shown when there is one. Otherwise the fallback text depends
        // on whether this was a bind (loginType 0) or a login.
        if (result != null && !TextUtils.isEmpty(result.getMessage())) {
            owner.showToast(result.getMessage());
        } else if (owner.loginType == 0) {
            owner.showToast(R.string.user_setting_weibo_failture_text);
        } else {
            owner.showToast(R.string.weibo_login_error);
        }
    }

    @Override
    public void onShareSuccess(int errorCode, ShareResult result) {
        Log.i("onShareSuccess", "result: " + (result != null ? result.getShareBind().getName() : null));
        // handle only the first success
        if (owner.shareCallback != null) {
            owner.shareCallback = null;
            if (owner.loginType == 0) {
                owner.showToast(R.string.user_setting_weibo_successfully_text);

                if (result != null) {
                    owner.shareBind = result.getShareBind();
                    NetworkService.getInstance().requestShareBinding(UserAccountManager.getInstance().getCurrentAccount(), owner.shareBind);
                    LoopBack loopBack = new LoopBack();
                    loopBack.mType = 13;
                    loopBack.mData = owner.shareBind;
                    NetworkService.getInstance().requestMessage(loopBack);
                }
                owner.getActivity().setResult(Activity.RESULT_OK);
                owner.getActivity().finish();
            } else {
                if (result != null) {
                    owner.shareBind = result.getShareBind();
                    // startLogin stores the request ID, so LoginResultListener can match the reply
                    // to this request.
                    owner.startLogin(owner.weiboType, owner.shareBind.getUserID(), owner.shareBind.getAccessToken());
                }
            }
        }
    }
}
