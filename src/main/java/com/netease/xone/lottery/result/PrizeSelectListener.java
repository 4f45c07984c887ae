/*
 * Callback for a prize chosen from the prize list.
 */
package com.netease.xone.lottery.result;

import protocol.meta.LotteryMeedVO;

public interface PrizeSelectListener {
    public void onPrizeSelected(LotteryMeedVO meed);
}
