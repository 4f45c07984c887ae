/*
 * Callbacks the result view raises to submit addresses, to finish, or to open the share chooser.
 */
package com.netease.xone.lottery.result;

import java.util.ArrayList;

import protocol.meta.LotteryAddressVO;

public interface ResultActionListener {
	void onAddressesSubmitted(ArrayList<LotteryAddressVO> addresses);

	void onFinishRequested();

	void onShareRequested();
}
