/*
 * Handles the following-list result from a bound social account. A success for the current share
 * type converts each friend into a UsernameVO keyed by external user id. These are sent as a
 * user-match request whose id is recorded in selectedItems, so FriendInviteListener accepts the
 * reply. An empty list or an error ends loading with a message instead.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;

import com.netease.share.ShareBindFriend;
import com.netease.share.ShareCallback;
import com.netease.share.ShareResult;
import com.netease.xone.xym.R;

import java.util.HashMap;
import java.util.List;

import app.util.PinYinUtils;
import protocol.NetworkService;
import protocol.meta.UsernameVO;

class ShareFriendsCallback extends ShareCallback {
    final InviteFriendsFragment fragment;

    ShareFriendsCallback(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onShareFollowingListError(int requestId, ShareResult ret) {
		fragment.loadingView.setVisibility(View.GONE);
		fragment.loadCompleteView.setVisibility(View.VISIBLE);
		if(ret!=null && !TextUtils.isEmpty(ret.getMessage())){
			fragment.showToast(ret.getMessage());
		}else{
			fragment.showToast(R.string.friends_list_get_error);
		}
	}

	@Override
	public void onShareFollowingListSuccess(int requestId, ShareResult ret) {
		// Results for a share type other than the fragment's current one are ignored, and the
		// loading view is left as it is.
		if(ret!=null && ret.getShareType().equals(fragment.shareType)){
			List<ShareBindFriend> friends = ret.getFriends();
			if(friends!=null && friends.size()>0){
                HashMap<String, UsernameVO> userMap = new HashMap<String, UsernameVO>();
				for(int i=0;i<friends.size();i++){
                    ShareBindFriend f = friends.get(i);
					UsernameVO uvo = new UsernameVO();
					uvo.setUsername(f.getUserId());
					uvo.setNickname(f.getName());
					uvo.setAtName(f.getAtName());
					uvo.setType(fragment.inviteType);
					// The group letter comes from PinYinUtils, while the pinyin itself is taken
					// from the platform's friend data.
					uvo.setGroupName(PinYinUtils.getFirstLetter2(fragment.context, f.getName()));
					uvo.setNamePinYin(f.getPinyin());
					uvo.setAvatar(f.getProfile());
                    // When a user id appears more than once, only the last friend seen is kept.
                    userMap.put(f.getUserId(), uvo);
				}
				int reqId = NetworkService.getInstance().requestUsernameList(fragment.inviteType, userMap);
                fragment.selectedItems.add(reqId);
			}else{
				fragment.loadingView.setVisibility(View.GONE);
				fragment.loadCompleteText.setText(R.string.no_friends);
				fragment.loadCompleteView.setVisibility(View.VISIBLE);
			}
		}
	}
}
