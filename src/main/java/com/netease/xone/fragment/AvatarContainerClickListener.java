/*
 * Click handler that hands off to EditProfileFragment.showAvatarPicker and keeps no state of its
 * own.
 */
package com.netease.xone.fragment;

import android.view.View;

/**
 * The avatar row of the edit page: asks where the new avatar comes from.
 */
class AvatarContainerClickListener implements View.OnClickListener {
    final EditProfileFragment fragment;

    AvatarContainerClickListener(EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAvatarPicker();
    }
}
