/*
 * Handles the server's login replies for a WeiboBindFragment. Replies to other requests are
 * dropped by matching requestId. Otherwise the progress dialog is dismissed and the listener
 * unregisters itself. On success, a bind made through the nickname form is stored and reported
 * before the activity finishes. On error, the user gets either the nickname form or a toast.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.log.NTLog;
import com.netease.share.db.ManagerShareBind;

import app.data.account.UserAccountManager;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.User;

class LoginResultListener extends ResponseDispatcher {
    
    final WeiboBindFragment owner;
    
    LoginResultListener(WeiboBindFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
    public void onLogin(int reqCode, User user) {
        if (owner.requestId != reqCode) {
            return;
        }
        
        NTLog.v("FragmentWBBind", "onLogin + " + user);
        owner.dismissProgress();
        
        NetworkService.getInstance().removeListener(owner.loginListener);
        // Only submitNickname sets this flag, and startLogin clears it, so a direct platform login
        // stores no bind here.
        if (owner.nicknameSubmitted && owner.shareBind != null) {
            ManagerShareBind.addShareBind(owner.shareBind.getUserID(), owner.shareBind);
            NetworkService.getInstance().requestShareBinding(UserAccountManager.getInstance().getCurrentAccount(), owner.shareBind);
        }
        owner.getActivity().finish();
    }
    
    @Override
    public void onLoginError(int reqCode, int errorCode, String title) {
        if (owner.requestId != reqCode) {
            return;
        }
        owner.dismissProgress();
        
        // error 24833 opens the nickname form
        if (24833 == errorCode) {
            owner.showNicknameInput();
        } else {
            owner.showToast(title);
            // While the nickname form is showing, the screen stays open so the user can correct
            // the name and retry.
            if (owner.nicknamePanel.getVisibility() != View.VISIBLE) {
                owner.getActivity().finish();
            }
        }
        NetworkService.getInstance().removeListener(owner.loginListener);
    }
}
