/*
 * Receives NetworkService replies for FindFriendsFragment and applies them to its list. The four
 * list callbacks accept a reply only when its id equals the fragment's requestId. An accepted
 * reply is stored in users for later filtering and replaces the adapter's contents, or shows the
 * no-content view when it is null or empty. Follow and unfollow results update the matching user's
 * follow flag and close the host's dialog whatever their id. Errors for the current request show a
 * load error.
 */
package com.netease.xone.fragment;

import android.text.TextUtils;

import com.netease.xone.activity.ActivityX1Base;

import java.util.ArrayList;
import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.LoopBack;
import protocol.meta.User;

class FindFriendsListener extends ResponseDispatcher {
    final FindFriendsFragment fragment;

    FindFriendsListener(FindFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowSuccess(int requestId, String userId) {
        // Linear search by userId that stops at the first match, so only one entry is updated.
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            User user = (User) fragment.adapter.getItem(i);
            if (TextUtils.equals(user.userId, userId)) {
                // Sets follow to 1, and notifyDataSetChanged redraws the rows to show it.
                user.follow = 1;
                fragment.adapter.notifyDataSetChanged();
                break;
            }
        }
        // Only an ActivityX1Base host has the dialog to dismiss; other hosts are left alone.
        if (fragment.getActivity() instanceof ActivityX1Base)
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
    }

    @Override
    public void onUnfollowSuccess(int requestId, String userId) {
        for (int i = 0; i < fragment.adapter.getCount(); i++) {
            User user = (User) fragment.adapter.getItem(i);
            if (TextUtils.equals(user.userId, userId)) {
                // Sets follow to 0 for the unfollowed user.
                user.follow = 0;
                fragment.adapter.notifyDataSetChanged();
                break;
            }
        }
        if (fragment.getActivity() instanceof ActivityX1Base)
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
    }

    @Override
    public void onPopularUserList(int requestId, List<User> users) {
        if (fragment.requestId == requestId) {
            // Stored even when null or empty, so a later filter runs on this reply. The cast
            // requires the list passed in to be an ArrayList.
            fragment.users = (ArrayList<User>) users;
            if (users != null && users.size() != 0) {
                fragment.listView.onLoadingComplete(false);
                // Clearing before appending replaces the old rows rather than adding to them.
                fragment.adapter.clear();
                fragment.adapter.addAllLast(users);
            } else
                fragment.listView.showNoContent();
        }
    }

    @Override
    public void onAuthenticatedUserList(int requestId, List<User> users) {
        if (fragment.requestId == requestId) {
            fragment.users = (ArrayList<User>) users;
            if (users != null && users.size() != 0) {
                fragment.listView.onLoadingComplete(false);
                fragment.adapter.clear();
                fragment.adapter.addAllLast(users);
            } else
                fragment.listView.showNoContent();
        }
    }

    @Override
    public void onRecommendFriendList(int requestId, List<User> users) {
        if (fragment.requestId == requestId) {
            fragment.users = (ArrayList<User>) users;
            if (users != null && users.size() != 0) {
                fragment.listView.onLoadingComplete(false);
                fragment.adapter.clear();
                fragment.adapter.addAllLast(users);
            } else
                fragment.listView.showNoContent();
        }
    }

    @Override
    public void onAuthenticatedUserListError(int requestId, int resultCode, String message) {
        if (fragment.requestId == requestId) {
            if(resultCode == 8193){
                fragment.listView.showLoadError();
            }else
                fragment.listView.showLoadError();
        }
    }
    
    @Override
    public void onGuessYouLikeListError(int requestId, int resultCode, String message) {
        if (fragment.requestId == requestId) {
            if(resultCode == 8193){
                fragment.listView.showLoadError();
            }else
                fragment.listView.showLoadError();
            
            // Only the guess-you-like callbacks reset requestId to 0. The other types can be
            // requested again only while the adapter is empty.
            fragment.requestId = 0;
        }
    }
    
    @Override
    public void onFollowError(int requestId, int resultCode, String message) {
        // Dismissed whatever the request id, since follow replies are not matched to requestId.
        if (fragment.getActivity() instanceof ActivityX1Base)
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
    }
    
    @Override
    public void onUnfollowError(int requestId, int resultCode, String message) {
        if (fragment.getActivity() instanceof ActivityX1Base)
            ((ActivityX1Base) fragment.getActivity()).dismissDialog();
    }
    
    @Override
    public void onGuessYouLikeList(int requestId, List<User> users) {
        if (fragment.requestId == requestId) {
            fragment.users = (ArrayList<User>) users;
            if (users != null && users.size() != 0) {
                fragment.listView.onLoadingComplete(false);
                fragment.adapter.clear();
                fragment.adapter.addAllLast(users);
            } else
                fragment.listView.showNoContent();

            // Resets requestId so the next load request is sent even if the adapter has rows.
            fragment.requestId = 0;
        }
    }
    
    @Override
    public void onLoopBack(int requestId, Object data) {
        // A LoopBack whose mType is 2 restarts loading; its request id is not checked.
        if(data != null && data instanceof LoopBack){
            if((((LoopBack)data).mType == 2) && fragment.listView != null)
                fragment.listView.startLoading();
        }
    }
    
    @Override
    public void onRecommendFriendListError(int requestId, int resultCode, String message) {
        if (fragment.requestId == requestId) {
            if(resultCode == 8193){
                fragment.listView.showLoadError();
            }else
                fragment.listView.showLoadError();
        }
    }
    
    @Override
    public void onPopularUserListError(int requestId, int resultCode, String message) {
        if (fragment.requestId == requestId) {
            if(resultCode == 8193){
                fragment.listView.showLoadError();
            }else
                fragment.listView.showLoadError();

        }
    }

    
}
