/*
 * Pager adapter for the six invite-friends pages. Each position maps to a fragment type code, and
 * positions 1 to 3 also map to a share platform. For platform pages, the current user's stored
 * share binding supplies the open id and access token when it is valid. Every fragment created is
 * recorded in activity.fragments under its position.
 */
package com.netease.xone.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import app.data.account.UserAccountManager;
import app.data.account.UserInfo;

import com.netease.share.ShareBind;
import com.netease.share.ShareType;
import com.netease.share.db.ManagerShareBind;
import com.netease.xone.fragment.InviteFriendsFragment;

class InviteFriendsPagerAdapter extends FragmentPagerAdapter{
    final ActivityInviteFriends activity;

    public InviteFriendsPagerAdapter(ActivityInviteFriends activity,FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return 6;
    }

    @Override
    public Fragment getItem(int position) {
        // type stays 0 for positions outside 0 to 5. shareType stays null for positions 4 and 5,
        // which sends them to the plain branch below.
        int type = 0;
        ShareType shareType = null;
        switch(position){
            // Position 0 returns early with type 4 and no credentials.
            case 0:
                InviteFriendsFragment ff = InviteFriendsFragment.newInstance(4, null, null);
                activity.fragments.put(position,ff);
                return ff;
            case 1:
                type = 2;
                shareType = ShareType.Sina;
                break;
            case 2:
                type = 1;
                shareType = ShareType.Qqmblog;
                break;
            case 3:
                type = 3;
                shareType = ShareType.Renren;
                break;
            case 4:
                type = 7;
                break;
            case 5:
                type = 6;
                break;
        }
        
        UserInfo user = UserAccountManager.getInstance().getCurrentUser();
        // Credentials are looked up only when a user is signed in and the page has a platform. For
        // example, position 1 with a valid Sina binding yields type 2 plus that binding's user id
        // and token.
        if(user!=null&&shareType!=null){
            ShareBind bind = ManagerShareBind.getShareBind(user.account, shareType);
            String openId = null;
            String openKey = null;
            // An absent or invalid binding still builds the fragment, with null credentials.
            if(bind!=null&&bind.isValid()){
                openId = bind.getUserID();
                openKey = bind.getAccessToken();
            }
            InviteFriendsFragment f = InviteFriendsFragment.newInstance(type, openId, openKey);
            activity.fragments.put(position,f);
           return f; 
        }else{
            InviteFriendsFragment f = InviteFriendsFragment.newInstance(type, null, null);
            activity.fragments.put(position,f);
            return f;
        }
    }
}
