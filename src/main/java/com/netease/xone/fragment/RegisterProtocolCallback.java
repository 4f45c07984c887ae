/*
 * Login-result callback for AccountManagerFragment that acts only on the id stored in its
 * loginRequestId. On success it posts a type-2 LoopBack message with data true, removes the
 * account held in pendingAccount, requests share-bind sync and settings, records a tracking event
 * and finishes the activity. On error it clears pendingAccount, shows the message as a toast
 * except for three codes, and for two of them removes the failing account and sets the
 * acc_delete_tag flag that ErrorDialogTask reads.
 */
package com.netease.xone.fragment;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.xone.dataMgr.DataStore;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.User;
import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class RegisterProtocolCallback extends ResponseDispatcher {
    final AccountManagerFragment registerFragment;

    RegisterProtocolCallback(AccountManagerFragment registerFragment) {
        this.registerFragment = registerFragment;
    }

    @Override
    public void onLogin(int requestId, User u) {
        if (registerFragment.loginRequestId != requestId) {
            // do nothing.
        } else {
            registerFragment.dismissDialog();
            LoopBack fo = new LoopBack();
			fo.mType = 2;
			fo.mData = true;
			NetworkService.getInstance().requestMessage(fo);
            // The account left by a logout or a delete (its user id) is removed once the switch succeeded.
            if (registerFragment.pendingAccount != null) {
                UserAccountManager.getInstance().removeUserById(
                        registerFragment.pendingAccount);
                registerFragment.pendingAccount = null;
            }
            // These requests use the current account after the switch above.
            NetworkService.getInstance().requestShareBindSync(UserAccountManager.getInstance().getCurrentAccount());
            NetworkService.getInstance().requestSettings();
            
            // Tracking login
            DATracker.getInstance().trackEvent(
                    TrackEvents.trackingEvent31, 0,
                    AppEnvironment.toTrackValue(u.userId),
                    AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentAccount()));
            registerFragment.getActivity().finish();
        }
    }

    @Override
    public void onLoginError(int requestId, int errorCode, String errorMsg) {
        if (registerFragment.loginRequestId != requestId) {
            // do nothing.
        } else {
            registerFragment.dismissDialog();
            // pendingAccount is removed only on success, so clearing it here keeps that account
            // when the switch failed.
            registerFragment.pendingAccount = null;
            // Codes 24836, 24840 and 24837 get no toast here.
            if (errorCode != 24836
                    && errorCode !=	24840
                    && errorCode !=	24837) {
                registerFragment.showToast(errorMsg);
            }
			// For 24836 or 24837 with a known loginAccount, the account is removed by name, and
			// acc_delete_tag makes ErrorDialogTask skip its own removal of the current user.
			if ((errorCode == 24836
              	|| errorCode == 24837) && registerFragment.loginAccount != null) {
          	  	UserAccountManager.getInstance().removeUserByAccount(registerFragment.loginAccount);
              DataStore.getInstance().put("acc_delete_tag", true);
          	}
        }
    }

}
