/*
 * Starts the list request matching a FriendListFragment's type when the list asks to load. A
 * request is sent only if the matching id is 0, so repeated load calls while one is pending send
 * no duplicate; the id stays set until ListCallback's error handler clears it. Refresh and
 * load-more do nothing.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class ListRefreshListener implements OnLoadingListener {
    final FriendListFragment fragment;

    ListRefreshListener(FriendListFragment f) {
        fragment = f;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoading() {
        switch (fragment.listType) {
            case FriendListFragment.TYPE_USER: // 0
            // Friends and private users share the friend-list request and its id.
            case FriendListFragment.TYPE_PRIVATE_USER: // 3
                if (fragment.userRequestId == 0) {
                    fragment.userRequestId = NetworkService.getInstance()
                            .requestUserList("2");
                }
                break;

            case FriendListFragment.TYPE_SOURCE: // 1
                if (fragment.friendRequestId == 0) {
                    fragment.friendRequestId = NetworkService.getInstance()
                            .requestSourceList("2");
                }
                break;

            case FriendListFragment.TYPE_SUBJECT: // 2
                if (fragment.subjectRequestId == 0) {
                    fragment.subjectRequestId = NetworkService.getInstance()
                            .requestSubscribedSubjects();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadingMore() {
    }
}
