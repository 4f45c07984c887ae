/*
 * Updates the send button and the select-all box whenever the adapter reports the selected
 * indexes, and stores those indexes on the fragment for sending.
 */
package com.netease.xone.fragment;

import com.netease.xone.adapter.FriendSelectCallback;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import app.util.AppEnvironment;

class InviteSelectionListener implements FriendSelectCallback {
    final InviteFriendsFragment fragment;

    InviteSelectionListener(InviteFriendsFragment fragment)
    {
        this.fragment=fragment;
    }

	@Override
	public void onSelectionChanged(ArrayList<Integer> idxs) {
		if(idxs!=null){
            fragment.selectedIndexes = idxs;
			// With nothing selected, the button is disabled and reset to a fixed label, and
			// select-all is disabled too.
			if(idxs.size() == 0){
                fragment.sendButton.setEnabled(false);
                fragment.sendButton.setText("发送邀请");
                fragment.selectAllBox.setEnabled(false);
			}else{
                fragment.sendButton.setEnabled(true);
                fragment.selectAllBox.setEnabled(true);
                String key = fragment.getResources().getString(R.string.invite_not_already_in);
                if(AppEnvironment.isHsVersion()){
                    key = fragment.getResources().getString(R.string.invite_not_already_in_hs);
                }
				// Select-all shows as checked only when the selection size equals the
				// not-already-in section size, so 3 of 5 selected unchecks it. The listener is
				// detached while unchecking so that this programmatic change does not run
				// selectAllListener.
				if(idxs.size()!=fragment.friendsBySection.get(key).size()){
                    fragment.selectAllBox.setOnCheckedChangeListener(null);
                    fragment.selectAllBox.setChecked(false);
                    fragment.selectAllBox.setOnCheckedChangeListener(fragment.selectAllListener);
				}else{
                    // Checking here keeps the listener attached, so it runs with isChecked true.
                    fragment.selectAllBox.setChecked(true);
				}
				// The selection count fills the invite_send format, so 3 selected friends gives
				// that label built with 3.
				String str = fragment.getResources().getString(R.string.invite_send,idxs.size());
                fragment.sendButton.setText(str);
			}
		}
	}
}
