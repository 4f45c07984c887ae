/*
 * Forwards adapter data events to the slot machine view, passing true to updateData only when the
 * data set is invalidated.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.database.DataSetObserver;

class SlotMachineDataObserver extends DataSetObserver {

	final SlotMachineView view;
	
	SlotMachineDataObserver(SlotMachineView view) {
		this.view = view;
	}

	@Override
	public void onChanged() {
		view.updateData(false);
	}

	@Override
	public void onInvalidated() {
		view.updateData(true);
	}
}
