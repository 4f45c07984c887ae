/*
 * Passes the tap to the page's submitPhoneNumber, which does the checking and opens the next page.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * "Next" on the phone-number page: checks the number and opens the captcha page.
 */
class NextClickListener implements View.OnClickListener {
    final InputPhoneFragment page;

    NextClickListener(InputPhoneFragment page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.submitPhoneNumber();
    }
}
