/*
 * Receives login results from NetworkService for LoginFragment. On success it closes the progress
 * dialog, posts a type-2 LoopBack message carrying switchToMain, requests share-bind sync and
 * settings for the current account, records a tracking event and finishes the activity. Errors
 * count only when they belong to the request the fragment sent last.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.log.NTLog;
import com.netease.mobidroid.DATracker;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.User;
import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class LoginProtocolCallback extends ResponseDispatcher {
    final LoginFragment loginFragment;

    LoginProtocolCallback(LoginFragment loginFragment) {
        this.loginFragment = loginFragment;
    }

    @Override
    public void onLogin(int requestId, User user) {

        //此处不考虑登录错误，都当其成功来处理，直接转到主页面,
        NTLog.v("FragmentLogin", "onLogin + " + user);
        // onLogin does not compare requestId with pendingRequestId, so any login reported while
        // this callback is registered closes the screen.
        loginFragment.dismissDialog();
        LoopBack fo = new LoopBack();
        fo.mType = 2;
        if (loginFragment.switchToMain) {
            fo.mData = true;
        } else {
            fo.mData = false;
        }
        NetworkService.getInstance().requestMessage(fo);
        NetworkService.getInstance().requestShareBindSync(UserAccountManager.getInstance().getCurrentAccount());
        NetworkService.getInstance().requestSettings();
        // Tracking login
        DATracker.getInstance().trackEvent(
                TrackEvents.trackingEvent31, 0,
                AppEnvironment.toTrackValue(user.userId),
                AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentAccount()));

        loginFragment.getActivity().finish();
    }

    @Override
    public void onLoginError(int requestId, int errorCode, String errorMsg) {
        // Errors from older requests are dropped so they cannot close or override the dialog of
        // the current request.
        if (loginFragment.pendingRequestId != requestId) {
            // do nothing.
            return;
        }
        loginFragment.dismissDialog();
        // While the nickname panel is hidden, codes 24834 and 24833 open it instead of a toast;
        // once it is visible, every error becomes a toast, so a failed nickname submission keeps
        // the panel open.
        if (loginFragment.nicknameLayout.getVisibility() == View.GONE) {
            if (24834 == errorCode ||
                    24833 == errorCode) {
                loginFragment.showNicknameInput();
            } else {
                loginFragment.showToast(errorMsg);
            }

        } else {
            loginFragment.showToast(errorMsg);
        }
    }

}
