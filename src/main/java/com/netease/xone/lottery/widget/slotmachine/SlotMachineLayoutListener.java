/*
 * Tracks the three slots of a slot machine layout and reports round events to its result listener.
 * A scroll start sets the slot's flag, picked by view id, and the first start of a round calls
 * onSpinFinished. A finish is routed by view tag: the first and second tags go to static layout
 * helpers, and the third clears the slot's flag and, once no slots are spinning, delivers
 * lotteryResult.
 */
package com.netease.xone.lottery.widget.slotmachine;

import android.util.Log;

import com.netease.xone.xym.R;

class SlotMachineLayoutListener implements SlotMachineListener{
	final SlotMachineViewLayout layout;
	SlotMachineLayoutListener(SlotMachineViewLayout layout){
		this.layout = layout;
	}
	@Override
	public void onScrollingStarted(SlotMachineView view) {
		int vid = view.getId();
		if(vid == R.id.slot_1){
			layout.slot1Stopped = true;
		}else if(vid == R.id.slot_2){
			layout.slot2Stopped = true;
		}else if(vid == R.id.slot_3){
			layout.slot3Stopped = true;
		}
		
		
		// The spinning flag makes this fire once per round; it is cleared only after the third-tag
		// finish with no slots still spinning.
		if(!layout.spinning) {
			if(layout.resultListener != null) {
				layout.resultListener.onSpinFinished();
			}
			layout.spinning = true;
		}
	}

	@Override
	public void onScrollingChanged(SlotMachineView view) {
	}

	@Override
	public void onScrollingFinished(SlotMachineView view) {
		final String tag = (String) view.getTag();
		Log.e("OnSlotMachineChangedListener", "onScrollingFinished:" + tag);
		if(layout.slot1Tag.equals(tag)) {
			SlotMachineViewLayout.onFirstSlotFinished(layout, view);
		}else if(layout.slot2Tag.equals(tag)) {
			SlotMachineViewLayout.onSecondSlotFinished(layout, view);
		}else if(layout.slot3Tag.equals(tag)) {
			int vid = view.getId();
			if(vid == R.id.slot_1){
				layout.slot1Stopped = false;
			}else if(vid == R.id.slot_2){
				layout.slot2Stopped = false;
			}else if(vid == R.id.slot_3){
				layout.slot3Stopped = false;
			}
			Log.e("OnSlotMachineChangedListener", "onScrollingFinished:" + layout.hasSpinningSlots());
			if(!layout.hasSpinningSlots()) {
				if(layout.resultListener != null) {
					layout.resultListener.onResultReceived(layout.lotteryResult);
				}
				layout.spinning = false;
			}
		}
	}
}
