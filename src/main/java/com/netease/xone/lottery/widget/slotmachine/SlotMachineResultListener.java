/*
 * Callbacks receiving a spin notification and the final lottery result.
 */
package com.netease.xone.lottery.widget.slotmachine;

import protocol.meta.LotteryInfoResult;

public interface SlotMachineResultListener {
	void onSpinFinished();
	void onResultReceived(LotteryInfoResult result);
}
