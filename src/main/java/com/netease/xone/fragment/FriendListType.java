/*
 * Each constant is named as its list is, and the constants carry no data of their own.
 */
package com.netease.xone.fragment;

/**
 * The four user lists of the find-friends screen, in its tab order.
 */
public enum FriendListType {
    popularity_list,
    guess_you_like,
    authenaticated_user_list,
    friend_recommand_list
}
