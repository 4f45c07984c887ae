/*
 * Fills FriendListFragment's lists once a user list arrives. Each loaded user becomes an entry in
 * friendList, and stored recent users whose id matches a loaded user are updated and added to
 * recentFriends. Then the fragment rebuilds its list and ends loading. Only listType 0 and 3 fill
 * the lists, reading recent lists 0 and 4.
 */
package com.netease.xone.fragment;

import java.util.List;

import app.data.account.PageStore;
import protocol.meta.User;

class UserListLoader implements Runnable {
    final ListCallback owner;
    final List users;

    UserListLoader(ListCallback owner, List users) {
        this.owner = owner;
        this.users = users;
    }

    public void run() {
        if (owner.fragment.listType == 0) {
            List list = PageStore.getRecentList(0);
            for (User user1 : (List<User>) users) {
                UserItem userItem = new UserItem(owner.fragment, user1);
                owner.fragment.friendList.add(userItem);
            }
            // stored users that match a loaded user take over its profile fields
            for (User user1 : (List<User>) list) {
                for (User user0 : (List<User>) users) {
                    // Each match adds an entry, so an id appearing twice in users adds that recent
                    // user twice; recent users with no match are left out.
                    if (user1.userId.equals(user0.userId)) {
                        user1.nickname = user0.nickname;
                        user1.avatar = user0.avatar;
                        user1.signature = user0.signature;
                        UserItem usrItem = new UserItem(owner.fragment, user1);
                        owner.fragment.recentFriends.add(usrItem);
                    }
                }
            }
        }
        if (owner.fragment.listType == 3) {
            List list1 = PageStore.getRecentList(4);
            for (User user0 : (List<User>) users) {
                UserItem userItem = new UserItem(owner.fragment, user0);
                owner.fragment.friendList.add(userItem);
            }
            for (User user1 : (List<User>) list1) {
                for (User user0 : (List<User>) users) {
                    if (user1.userId.equals(user0.userId)) {
                        user1.nickname = user0.nickname;
                        user1.avatar = user0.avatar;
                        user1.signature = user0.signature;
                        UserItem usrItem = new UserItem(owner.fragment, user1);
                        owner.fragment.recentFriends.add(usrItem);
                    }
                }
            }
        }
        // Runs for every listType, so other types only rebuild and end loading, passing on whether
        // more pages remain.
        owner.fragment.rebuildList();
        owner.fragment.listView.onLoadingComplete(owner.fragment.listView.hasMore());
    }
}
