/*
 * Keeps the fragment's selectedUsers in step with one friend row's check box. A check stores the
 * User under its userId, and an uncheck removes that key, so the picked set matches the box after
 * every change.
 */
package com.netease.xone.fragment;

import android.widget.CompoundButton;

import protocol.meta.User;

/**
 * A friend row's check box: the friend joins or leaves the picked ones.
 */
class UserCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ContactListAdapter adapter;
    final User user;

    UserCheckListener(ContactListAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            adapter.fragment.selectedUsers.put(user.userId, user);
        } else {
            adapter.fragment.selectedUsers.remove(user.userId);
        }
    }
}
