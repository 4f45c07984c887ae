/*
 * Receives send-code and check-code responses for the captcha page and updates its views. A
 * successful send disables resend and starts the page's countdown. A successful check dismisses
 * the dialog and opens NickAndPasswordFragment with the page's type, number and code. Errors are
 * acted on only when their request id matches the id the page stored for that request.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class VerifyCodeCallback extends ResponseDispatcher {
	final CaptchaInputFragment page ;

	VerifyCodeCallback(CaptchaInputFragment page) {
		this.page = page ;
	}

	public void onGoBack(int transNo) {
		page.getFragmentManager().popBackStack();
	}

	@Override
	public void onSendVerifyCodeSuccess(int transNo, String message) {
		page.showToast(R.string.sendVerifyCodeSuccess);
		page.countDownView.setVisibility(View.VISIBLE);
		page.resendView.setClickable(false);
		page.resendView.setTextColor(page.resendColor);

		page.countDownTimer.start();
	}

	@Override
	public void onCheckVerifyCodeSuccess(int requestId, Object result) {
		page.dismissDialog();

		NickAndPasswordFragment fragment = NickAndPasswordFragment.newInstance(page.cellphoneType, page.cellphoneNumber,
				page.captchaCode);

		page.fragmentManager.beginTransaction().replace(R.id.activity_CellPhone_container_id, fragment)
				.addToBackStack(null).commit();
	}

	@Override
	public void onSendVerifyCodeError(int requestId, int errorCode, String errorMsg) {
		if (page.captchaRequestId == requestId) {

			// Error 24841 disables resend the same way a successful send does, but it does not
			// start the countdown.
			if(errorCode == 24841)
			{
				page.resendView.setClickable(false);
				page.resendView.setTextColor(page.resendColor);

			}
			// This else pairs only with the 24833 check, so 24841 still falls through to the
			// server's errorMsg toast.
			if(24833 == errorCode)
			{
				page.showToast(R.string.user_not_reg);
			}
			else
			{
				page.showToast(errorMsg);
			}
		}

	}

	@Override
	public void onCheckVerifyCodeError(int requestId, int errorCode, String errorMsg) {
		if (page.verifyRequestId == requestId) {
			page.dismissDialog();
			page.showToast(errorMsg);
		}
	}
}
