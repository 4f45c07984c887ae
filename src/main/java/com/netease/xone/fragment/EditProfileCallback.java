/*
 * Network-service listener for the profile editor's save flow. When an avatar upload succeeds, it
 * stores the returned URL on the fragment's user and sends the save request, and that request's id
 * then gates the update success and error handlers. Both outcomes dismiss the fragment's progress
 * dialog and show a toast; success also finishes the activity.
 */
package com.netease.xone.fragment;

import android.widget.Toast;

import com.netease.log.NTLog;
import com.netease.xone.xym.R;

import protocol.NetworkService;
import protocol.ResponseDispatcher;

class EditProfileCallback extends ResponseDispatcher {
	final EditProfileFragment fragment;

	EditProfileCallback(EditProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onUpdateError(int requestId, int errorCode,
			String errorDescription) {
		if (requestId == fragment.requestId) {
			fragment.dismissDialog();
			Toast.makeText(fragment.getActivity(), errorDescription, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onUpdateSuccess(int requestId) {
		if (requestId == fragment.requestId) {
			fragment.dismissDialog();
			Toast.makeText(fragment.getActivity(), R.string.success_edit_profile, Toast.LENGTH_SHORT).show();
			fragment.getActivity().finish();
		}
	}

	@Override
	public void onUploadSuccess(int requestId, Object data) {
		NTLog.d("EditProfile", "avatar upload success:" + data);
		// avatar uploaded, in the next request we commit the profile's change
		if (requestId == fragment.uploadRequestId) {
			NTLog.d("EditProfile", "avatar upload success:" + data);
			String url = data.toString();
			fragment.user.avatar = url;

			// Clearing avatarBitmap means a later submitProfile skips the upload and saves the
			// user, which already carries the new URL.
			fragment.avatarBitmap = null;

			// Storing the new id lets onUpdateSuccess and onUpdateError recognise this save.
			fragment.requestId = NetworkService.getInstance()
					.requestSaveUser(fragment.user);
		}
	}

	@Override
	public void onUploadError(int requestId, int errorCode,
			String errorDescription) {
		NTLog.d("EditProfile", "avatar upload fail:" + errorDescription);
		fragment.dismissDialog();
		Toast.makeText(fragment.getActivity(), errorDescription, Toast.LENGTH_SHORT).show();
	}
}
