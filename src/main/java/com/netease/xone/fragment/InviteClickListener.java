/*
 * Handles the invite button for inviteType 6 and 7. Type 6 shares an app name, message and link
 * through ShareManager.shareToQq, and type 7 delegates to the fragment's shareInviteImage. Any
 * other type does nothing.
 */
package com.netease.xone.fragment;

import android.view.View;

import app.util.AppEnvironment;
import com.netease.xone.widget.ShareManager;
import com.netease.xone.xym.R;

class InviteClickListener implements View.OnClickListener {
    final InviteFriendsFragment fragment;

    InviteClickListener(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onClick(View v) {
		switch(fragment.inviteType){
		case 6:
            // isHsVersion switches every string passed (title, message, name and link) to its _hs
            // variant. The second argument is an empty string in both branches.
            if(AppEnvironment.isHsVersion()){
                ShareManager.getInstance(fragment.getActivity()).shareToQq(fragment.getResources().getString(R.string.app_name_hs),"",
                        fragment.getResources().getString(R.string.invite_qq_weixin_msg_hs),fragment.getResources().getString(R.string.app_name_hs),fragment.getResources().getString(R.string.app_url_hs));
            }else{
                ShareManager.getInstance(fragment.getActivity()).shareToQq(fragment.getResources().getString(R.string.app_name),"",
                        fragment.getResources().getString(R.string.invite_qq_weixin_msg),fragment.getResources().getString(R.string.app_name),fragment.getResources().getString(R.string.app_url));
            }
			break;
		case 7:
			{
				fragment.shareInviteImage();
			}
			break;
		}
	}
}
