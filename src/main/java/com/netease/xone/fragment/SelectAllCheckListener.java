/*
 * Selects every friend through the adapter when the select-all box is checked. Unchecking clears
 * the selection and disables both the send button and the box itself. Does nothing before an
 * adapter exists.
 */
package com.netease.xone.fragment;

import android.widget.CompoundButton;

class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    final InviteFriendsFragment fragment;

    SelectAllCheckListener(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(fragment.friendAdapter!=null){
			if(isChecked){
				fragment.friendAdapter.selectAll();
			}else{
				fragment.friendAdapter.clearSelection();
                fragment.sendButton.setEnabled(false);
                fragment.selectAllBox.setEnabled(false);
			}
		}
	}
}
