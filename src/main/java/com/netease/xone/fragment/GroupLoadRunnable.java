/*
 * Acts only when the callback's fragment has a subscription adapter with no groups and a list
 * adapter. If the given position is the selected index, it shows the list's no-content view;
 * otherwise it puts that position into state mode 5.
 */
package com.netease.xone.fragment;

class GroupLoadRunnable implements Runnable {
	final ProfileProtocolCallback outer;
	final int position;

	GroupLoadRunnable(ProfileProtocolCallback outdoor, int positionExpand) {
		outer = outdoor;
		position = positionExpand;
	}

	public void run() {
		if (outer.fragment.subscribeAdapter != null
				&& outer.fragment.subscribeAdapter.getGroupCount() == 0
				&& outer.fragment.listAdapter != null) {
			if (outer.fragment.listAdapter.getSelectedIndex() == position) {
				if (outer.fragment.listView != null) {
					outer.fragment.listView.showNoContent();
				}
			} else {
				outer.fragment.listAdapter.setStateMode(position, 5);
			}
		}
	}
}
