/*
 * Receives network responses for the invite-friends screen and updates the fragment's shared
 * state. A bind loop-back stores the external account credentials. A user-match response, accepted
 * only if its request id is still in selectedItems, groups users into two sections by whether they
 * already have a user id and installs a fresh adapter. Follow and unfollow successes patch one
 * user's follow flag in place and refresh the list. Both follow paths and both invite callbacks
 * dismiss the activity's dialog when the host is an ActivityX1Base.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.netease.share.ShareBind;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.adapter.InviteFriendsAdapter;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.AppEnvironment;
import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.UsernameVO;

class FriendInviteListener extends ResponseDispatcher {
    final InviteFriendsFragment fragment;

    FriendInviteListener(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onLoopBack(int requestId, Object data) {
		LoopBack lback = (LoopBack)data;
		// Loop-back type 13 carries a ShareBind. It is applied only when it is valid and its share
		// type equals the fragment's shareType, so binds for other platforms are ignored.
		if(lback.mType==13){
			ShareBind sbind = (ShareBind)lback.mData;
			if(fragment.shareType!=null && sbind!=null && sbind.isValid() && fragment.shareType.equals(sbind.getShareType())){
				fragment.externalUid = sbind.getUserID();
				fragment.externalToken = sbind.getAccessToken();
				fragment.updateViewState();
			}
		}
	}

	@Override
	public void onUserMatch(int requestId, List<UsernameVO> ret) {
		// Removing the id both checks and consumes it. Replies to requests this fragment did not
		// make, and a second delivery of the same id, fall through without touching the UI.
		if(fragment.selectedItems.remove(Integer.valueOf(requestId))){
			if(ret!=null){
				fragment.sectionKeys = new ArrayList<String>();
				fragment.friendsBySection = new HashMap<String, List<UsernameVO>>();
				for(UsernameVO uvo:ret){
                    String key = null;
                    // Users without a user id go into the not-already-in section and all others
                    // into the already-in section. The _hs string variants replace both section
                    // titles when isHsVersion is true.
                    if (TextUtils.isEmpty(uvo.userId)) {
                        key = fragment.getResources().getString(R.string.invite_not_already_in);
                        if(AppEnvironment.isHsVersion()){
                            key = fragment.getResources().getString(R.string.invite_not_already_in_hs);
                        }
                    } else {
                        key = fragment.getResources().getString(R.string.invite_already_in);
                        if(AppEnvironment.isHsVersion()){
                            key = fragment.getResources().getString(R.string.invite_already_in_hs);
                        }
                    }
					List<UsernameVO> users = null;
					// sectionKeys records sections in order of first appearance. For example, if
					// the first returned user already has an id, the already-in section is listed
					// first.
					if(fragment.friendsBySection.containsKey(key)){
						users = fragment.friendsBySection.get(key);
					}else{
						users = new ArrayList<UsernameVO>();
						fragment.friendsBySection.put(key, users);
						fragment.sectionKeys.add(key);
					}
					users.add(uvo);
				}
				
				// A new adapter is built for each accepted response instead of refilling the old
				// one. It receives the current external uid and token for its invite text.
				fragment.friendAdapter = new InviteFriendsAdapter(fragment.context,fragment.sectionKeys,fragment.friendsBySection,fragment.inviteType);
				fragment.friendAdapter.setListener(fragment.friendSelectListener);
				fragment.friendAdapter.setInviteText(fragment.externalUid, fragment.externalToken);
				((ExpandableListView)fragment.friendList.getRefreshableView()).setAdapter(fragment.friendAdapter);
			}
			// These steps run even when ret is null, so the loading indicators are cleared either
			// way.
			fragment.indexBar.setListView((ListView)fragment.friendList.getRefreshableView());
			fragment.friendList.onLoadingComplete(fragment.friendList.hasMore());
			fragment.waitingLayout.setVisibility(View.GONE);
			fragment.loadingView.setVisibility(View.GONE);
		}
	}
	
	public void onSendInviteError(int userData, int uvoid, String error) {
		if(fragment.getActivity() instanceof ActivityX1Base){
			((ActivityX1Base)fragment.getActivity()).dismissDialog();
		}
		fragment.showToast(error);
	}

	public void onSendInviteResult(int userData, int uvoid, String ret) {
		if(fragment.getActivity() instanceof ActivityX1Base){
			((ActivityX1Base)fragment.getActivity()).dismissDialog();
		}
		fragment.showToast(ret);
	}

	@Override
	public void onFriendListError(int requestId, int uvoid, String error) {
		// Uses the same consume-the-request-id check as onUserMatch. On error the completion view
		// is shown along with the error text.
		if(fragment.selectedItems.remove(Integer.valueOf(requestId))){
			fragment.waitingLayout.setVisibility(View.GONE);
			fragment.loadingView.setVisibility(View.GONE);
			fragment.loadCompleteView.setVisibility(View.VISIBLE);
			fragment.showToast(error);
		}
	}

	@Override
	public void onFollowSuccess(int requestId, String arg) {
		if(fragment.friendAdapter!=null && arg!=null){
			boolean isFind = false;
			// Walks every section for the first user whose id equals arg, then stops both loops
			// after updating that one entry.
			Object[] valArr = fragment.friendsBySection.values().toArray();
			for(int i=0;i<valArr.length;i++){
				List<UsernameVO> fv = (List<UsernameVO>)valArr[i];
				for(int j=0;j<fv.size();j++){
					UsernameVO vo = fv.get(j);
					if(vo.getUserId()!=null && vo.getUserId().equals(arg)){
						vo.follow = 1;
						fv.set(j,vo);
						isFind = true;
						if(fragment.friendAdapter!=null){
                            // With an empty search box the adapter is reloaded from the full
                            // sections. Otherwise the trimmed query is written back into
                            // searchInput and the adapter data is left as is.
                            String q = fragment.searchInput.getText().toString().trim();
                            if(TextUtils.isEmpty(q)){
                                fragment.friendAdapter.setData(fragment.sectionKeys,fragment.friendsBySection);
                            }else{
                                fragment.searchInput.setText(q);
                            }
							fragment.friendAdapter.notifyDataSetChanged();
						}
						break;
					}
				}
				if(isFind){
					break;
				}
			}
		}
		if(fragment.getActivity() instanceof ActivityX1Base){
			((ActivityX1Base)fragment.getActivity()).dismissDialog();
		}
	}

	@Override
	public void onUnfollowSuccess(int requestId, String arg) {
		if(fragment.friendAdapter!=null && arg!=null){
			boolean isFind = false;
			Object[] valArr = fragment.friendsBySection.values().toArray();
			for(int i=0;i<valArr.length;i++){
				List<UsernameVO> fv = (List<UsernameVO>)valArr[i];
				for(int j=0;j<fv.size();j++){
					UsernameVO vo = fv.get(j);
					if(vo.getUserId()!=null && vo.getUserId().equals(arg)){
						// Mirrors onFollowSuccess but clears the follow flag to 0 instead of
						// setting it to 1.
						vo.follow = 0;
						fv.set(j,vo);
						isFind = true;
						if(fragment.friendAdapter!=null){
                            String q = fragment.searchInput.getText().toString().trim();
                            if(TextUtils.isEmpty(q)){
                                fragment.friendAdapter.setData(fragment.sectionKeys,fragment.friendsBySection);
                            }else{
                                fragment.searchInput.setText(q);
                            }
							fragment.friendAdapter.notifyDataSetChanged();
						}
						break;
					}
				}
				if(isFind){
					break;
				}
			}
		}
		if(fragment.getActivity() instanceof ActivityX1Base){
			((ActivityX1Base)fragment.getActivity()).dismissDialog();
		}
	}
}
