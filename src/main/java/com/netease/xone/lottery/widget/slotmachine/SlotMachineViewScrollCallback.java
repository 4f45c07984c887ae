/*
 * Applies scroller events to a slot machine view: a scroll moves and clamps its offset, an edge
 * starts overscroll, a fling eases back any leftover offset, and finishing resets the offset.
 */
package com.netease.xone.lottery.widget.slotmachine;

class SlotMachineViewScrollCallback implements SpinCallback {
	final SlotMachineView view;
	
	SlotMachineViewScrollCallback(SlotMachineView view) {
		this.view = view;
	}

	@Override
	public void onEdgeReached() {
		view.edgeOverscroll = true;
		view.startOverscroll();
	}

	@Override
	public void onScrolled(int distance) {
		view.moveOffset(distance);

		// Clamps the offset to plus or minus the view height and stops the scroller; e.g. height
		// 200 and offset 230 becomes 200.
		final int width = view.getHeight();
		if (view.scrollOffset > width) {
			view.scrollOffset = width;
			view.scroller.stop();
		} else if (view.scrollOffset < -width) {
			view.scrollOffset = -width;
			view.scroller.stop();
		}

		view.refreshOffset();
	}

	@Override
	public void onScrollFinished() {
		if (view.edgeOverscroll) {
			view.edgeOverscroll = false;
			view.endOverscroll();
		}
		view.scrollOffset = 0;
		view.invalidate();
	}

	@Override
	public void onFlingStart() {
		// Only scroll back when there is a noticeable offset
		if (Math.abs(view.scrollOffset) > 1) {
			view.scroller.fling(view.scrollOffset, 0);
		}
	}
}
