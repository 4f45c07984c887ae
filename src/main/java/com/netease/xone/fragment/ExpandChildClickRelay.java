/*
 * Forwards child clicks in the friends expandable list to the fragment's current adapter, and
 * returns false (click not consumed) while no adapter exists yet, for example before the match
 * response arrives.
 */
package com.netease.xone.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandChildClickRelay implements ExpandableListView.OnChildClickListener {
    final InviteFriendsFragment fragment;

    ExpandChildClickRelay(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
							int groupPosition, int childPosition, long id) {
		if(fragment.friendAdapter!=null)
			return fragment.friendAdapter.onChildClick(parent, v, groupPosition, childPosition, id);		
		return false;
	}
}
