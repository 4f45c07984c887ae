package com.netease.xone.fragment;

class GroupLoadRunnable implements Runnable {
	final GroupListCallback outer;
	final int position;

	GroupLoadRunnable(GroupListCallback outdoor, int positionExpand) {
		outer = outdoor;
		position = positionExpand;
	}

	/**
	 * Acts only while the adapter has no groups and a loader exists; otherwise nothing happens.
	 */
	public void run() {
		if (outer.fragment.groupAdapter != null
				&& outer.fragment.groupAdapter.getGroupCount() == 0
				&& outer.fragment.groupLoader != null) {
			// Already on this group and still empty: show the empty view rather than loading the
			// same group again.
			if (outer.fragment.groupLoader.getCurrentGroup() == position) {
				if (outer.fragment.listView != null) {
					outer.fragment.listView.showEmpty();
				}
			} else {
				outer.fragment.groupLoader.loadGroup(position, 5);
			}
		}
	}
}
