/*
 * Starts the account bind screen for the share platform that matches inviteType: 1 maps to
 * Qqmblog, 2 to Sina and 3 to Renren, and any other type does nothing. The platform's numeric
 * value, not the enum, is passed to ActivityWBBind.start.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.share.ShareType;
import com.netease.xone.activity.ActivityWBBind;

class ShareTypeClickListener implements View.OnClickListener {
    final InviteFriendsFragment fragment;

    ShareTypeClickListener(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onClick(View v) {
		ShareType stype = null;
		switch(fragment.inviteType){
		case 1:
			stype = ShareType.Qqmblog;
			break;
		case 2:
			stype = ShareType.Sina;
			break;
		case 3:
			stype = ShareType.Renren;
			break;
		}
		if(stype!=null){
			ActivityWBBind.start(fragment, stype.value());
		}
	}
}
