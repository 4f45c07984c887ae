/*
 * Drives the resend countdown on the captcha page. Each tick writes the remaining seconds into the
 * page's countdown view. On finish it hides that view, turns the resend view white and makes it
 * clickable again.
 */
package com.netease.xone.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import com.netease.framework.theme.ResourceManager;
import com.netease.xone.xym.R;

class CodeCountDownTimer extends CountDownTimer {
	final CaptchaInputFragment page;

	CodeCountDownTimer(CaptchaInputFragment page, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.page = page;
	}

	@Override
	public void onFinish() {
		page.countDownView.setVisibility(View.GONE);

		int color = ResourceManager.getInstance((Context) null).getColor(R.color.white);
		page.resendView.setTextColor(color);
		page.resendView.setClickable(true);

		page.resendEnabled = false;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division truncates and the minutes field is fixed at 00, so 59999 ms shows as
		// "00:59" and 45000 ms as "00:45".
		page.countDownView.setText(String.format("00:%02d", millisUntilFinished / 1000));
	}
}
