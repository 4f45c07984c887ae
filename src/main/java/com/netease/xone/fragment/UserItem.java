/*
 * Wraps a User as a SectionedItem built on the fragment's activity. getName gives the user's
 * nickname, or null while user is null.
 */
package com.netease.xone.fragment;

import protocol.meta.User;

/**
 * A friend in the @-picker and the private-message friend list.
 */
class UserItem extends SectionedItem {
    User user;

    UserItem(FriendListFragment fragment, User user) {
        super(fragment.getActivity());
        this.user = user;
    }

    @Override
    String getName() {
        return user == null ? null : user.nickname;
    }
}
