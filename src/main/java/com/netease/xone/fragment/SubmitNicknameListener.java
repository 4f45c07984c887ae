/*
 * Forwards taps on the nickname form's submit button to submitNickname, which validates the name
 * and sends the registration.
 */
package com.netease.xone.fragment;

import android.view.View;

class SubmitNicknameListener implements View.OnClickListener {
    
    final WeiboBindFragment fragment;
    
    SubmitNicknameListener(WeiboBindFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        fragment.submitNickname();
    }
    
}
