/*
 * Callback that receives the list of checked row positions whenever a box changes.
 */
package com.netease.xone.adapter;

import java.util.ArrayList;

/**
 * Told by InviteFriendsAdapter which rows are checked, after every change.
 */
public interface FriendSelectCallback {
    void onSelectionChanged(ArrayList<Integer> selected);
}
