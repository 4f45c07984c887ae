/*
 * Forwards any click to the captcha page's verifyCaptcha. The clicked view is not read, so the
 * listener acts the same on whatever view it is set on.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * "Next" on the captcha page: sends the typed code for checking.
 */
class VerifyClickListener implements View.OnClickListener {
    final CaptchaInputFragment page;

    VerifyClickListener(CaptchaInputFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.verifyCaptcha();
    }
}
