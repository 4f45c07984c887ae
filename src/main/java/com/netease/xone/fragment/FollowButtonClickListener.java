/*
 * Handles the follow button on a profile: after a login check it sends one of two requests for the
 * shown user, chosen by that user's follow flag, then shows a cancellable progress dialog tied to
 * the request id. ProfileProtocolCallback closes that dialog in its follow and unfollow success
 * and error handlers.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import protocol.NetworkService;

class FollowButtonClickListener implements View.OnClickListener {
    final ProfileFragment2 fragment ;
    FollowButtonClickListener(ProfileFragment2 fragment){
        this.fragment = fragment ;
    }
    @Override
    public void onClick(View v) {
        // Returns early when login is not ensured or no user is loaded, so neither a request nor a
        // dialog is started.
        if (!XoneApp.getInstance().ensureLoggedIn(this.fragment.getActivity()))
            return;
        if (fragment.user == null) return;
		int reqestId = 0;
		String progressMessage = "";
		// A follow value of 0 sends requestSingleValue with the adding message; any other value
		// sends requestEchoString with the cancelling message.
		if (fragment.user.follow == 0) {
			progressMessage = this.fragment.getActivity().getString(
					R.string.doing_add_follow);
			reqestId = NetworkService.getInstance().requestSingleValue(
					fragment.user.userId);
		} else {
			progressMessage = this.fragment.getActivity().getString(
					R.string.doing_cancel_follow);
			reqestId = NetworkService.getInstance().requestEchoString(
					fragment.user.userId);
		}
		// Outside an ActivityX1Base the request still runs, but with no progress dialog and no way
		// to cancel it.
		if (fragment.getActivity() instanceof ActivityX1Base) {
			((ActivityX1Base) fragment.getActivity()).showDialog(
					fragment.getActivity(), progressMessage, new CancelFollowCallback(this,reqestId));
		}
    }
}
