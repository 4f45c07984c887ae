/*
 * Opens the condition editing screen with the fragment's current filter as the find_friends_filter
 * extra. The chosen filter comes back to FindFriendsFragment.onActivityResult under
 * filterRequestCode.
 */
package com.netease.xone.fragment;

import android.content.Intent;
import android.view.View;

import com.netease.xone.activity.ActivityModifyFindCondition;

class ModifyConditionClickListener implements View.OnClickListener {
    final FindFriendsFragment fragment;

    ModifyConditionClickListener(FindFriendsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ActivityModifyFindCondition.class);
        intent.putExtra("find_friends_filter", fragment.filter);
        // Started from the fragment, not its activity, so the result is delivered to the fragment.
        fragment.startActivityForResult(intent, FindFriendsFragment.filterRequestCode);

    }

}
