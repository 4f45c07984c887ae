/*
 * Turns LoadingListView load requests into NetworkService calls for FindFriendsFragment's list
 * type. The returned id is kept in requestId so FindFriendsListener can match the reply. A request
 * is sent only when none is pending (requestId 0) or the adapter is empty, and each asks for up to
 * 100 entries. Refresh and load-more do nothing, so the list holds a single page.
 */
package com.netease.xone.fragment;

import com.handmark.pulltorefresh.library.OnLoadingListener;

import protocol.NetworkService;

class ListRefreshListener2 implements OnLoadingListener {
    final FindFriendsFragment fragment;

    ListRefreshListener2(FindFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoading() {
        switch (fragment.listType) {
        case guess_you_like:
            // Example: with request 5 pending and 20 rows shown, nothing is sent. With an empty
            // adapter a new request is sent anyway, and replies carrying id 5 are then ignored.
            if(fragment.requestId == 0 || (fragment.adapter!= null && fragment.adapter.getCount() ==0) ){
                fragment.requestId = NetworkService.getInstance().requestGuessYouLike(1, 100);
            }
            break;
        case popularity_list:
               if(fragment.requestId == 0 || (fragment.adapter!= null && fragment.adapter.getCount() ==0) ){
                   fragment.requestId = NetworkService.getInstance().requestFollowerList(1, 100);
               }
               break;
        case authenaticated_user_list:
            
            if(fragment.requestId == 0 || (fragment.adapter!= null && fragment.adapter.getCount() ==0) ){
                // This type's call takes two zero longs ahead of the count instead of a page
                // number.
                fragment.requestId = NetworkService.getInstance().requestUserList(0L, 0L, 100);
            }
            break;
        case friend_recommand_list:
            if(fragment.requestId == 0 || (fragment.adapter!= null && fragment.adapter.getCount() ==0) ){
                fragment.requestId = NetworkService.getInstance().requestUserPage(1, 100);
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
