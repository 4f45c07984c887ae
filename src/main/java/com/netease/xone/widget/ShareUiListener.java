/*
 * Receives QQ share callbacks for ShareManager. Cancel and completion are ignored. An error with a
 * non-empty message is shown as a toast in the manager's activity.
 */
package com.netease.xone.widget;

import android.text.TextUtils;

import com.netease.framework.b.ToastUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class ShareUiListener implements IUiListener {
    final ShareManager owner;

    ShareUiListener(ShareManager manager) {
        owner = manager;
    }

    @Override
    public void onCancel() {
    }
    @Override
    public void onComplete(JSONObject response) {
        
    }
    
    @Override
    public void onError(UiError e) {
        if(null != e && !TextUtils.isEmpty(e.errorMessage))
            ToastUtil.showToastMessage(owner.activity, e.errorMessage);
    }
}
