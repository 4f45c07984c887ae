/*
 * Receives the result of the blog post started by InviteBlogFragment.sendInviteBlog. Both handlers
 * act only for the transaction id stored in the fragment's sendTaskId; each dismisses the sending
 * dialog, shows a toast and records a tracking event.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;

import com.netease.analytics.TrackEvents;
import com.netease.mobidroid.DATracker;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.share.ShareType;
import com.netease.xone.xym.R;

import app.util.AppEnvironment;
import app.data.account.UserAccountManager;

class SendBlogCallback extends ShareCallback {

	final InviteBlogFragment fragment;

	SendBlogCallback(InviteBlogFragment f) {
		fragment = f;
	}

	@Override
	public void onShareMBlogError(int transactionId, ShareResult result) {
		// Results for any other transaction id are ignored, so only the post this fragment started
		// can close its dialog.
		if (transactionId == fragment.sendTaskId) {
			fragment.dismissDialog();

			// The service's message is shown when present; otherwise the generic send-error string
			// is used.
			if (result != null
					&& !TextUtils.isEmpty(result.getMessage())) {
				fragment.showToast(result.getMessage());
			} else {
				fragment.showToast(R.string.sending_blog_error);
			}
			// The failure event is tracked only when the fragment has a binding.
			if (fragment.shareBind != null) {
				if(fragment.shareBind.getShareType().equals(ShareType.Sina)){
				} else if(fragment.shareBind.getShareType().equals(ShareType.Renren)){
				} else if(fragment.shareBind.getShareType().equals(ShareType.Tencent)){
				}
				DATracker.getInstance().trackEvent(TrackEvents.trackingEvent40,
						0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
						"0", AppEnvironment.toTrackValue(fragment.nickName), TrackEvents.trackingEvent95);
			}
		}
	}

	@Override
	public void onShareMBlogSuccess(int transactionId, ShareResult result) {
		if (transactionId == fragment.sendTaskId) {
			fragment.dismissDialog();
			fragment.showToast(R.string.sending_blog_sucess);
			if (fragment.shareBind != null) {
				// A fixed label per share type goes into the event; any other type leaves the
				// label empty.
				String shareName = "";
				if(fragment.shareBind.getShareType().equals(ShareType.Sina)){
					shareName = "新浪微博";
				} else if(fragment.shareBind.getShareType().equals(ShareType.Renren)){
					shareName = "人人";
				} else if(fragment.shareBind.getShareType().equals(ShareType.Qqmblog)){
					shareName = "腾讯微博";
				}
				DATracker.getInstance().trackEvent(TrackEvents.trackingEvent40,
						0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()),
						"0", AppEnvironment.toTrackValue(fragment.nickName), shareName, TrackEvents.trackingEvent94);
			}
			// Success closes the hosting activity, while failure leaves it open so the text can be
			// edited and sent again.
			fragment.getActivity().finish();
		}
	}
}
