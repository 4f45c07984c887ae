/*
 * Receives prize-list and prize-detail responses for LotteryPrizeFragment and reads and writes its
 * request ids, adapter and selected prize. Each handler ignores ids that don't match and resets
 * the matched id to -1.
 */
package com.netease.xone.lottery.result;

import android.util.Log;

import com.netease.xone.lottery.LotteryResultActivity;
import com.netease.xone.xym.R;

import java.util.ArrayList;

import protocol.ResponseDispatcher;
import protocol.meta.LotteryAddressVO;
import protocol.meta.LotteryAwardAgreementResult;
import protocol.meta.LotteryInfoResult;
import protocol.meta.LotteryPrizeInfoResult;

public class PrizeRequestCallback extends ResponseDispatcher {
    final LotteryPrizeFragment fragment;

    public PrizeRequestCallback(LotteryPrizeFragment owner) {
        super();
        fragment = owner;
    }

    @Override
    public void onPrizeList(int requestId, Object obj) {
        // The loading view is hidden even when obj is null, which leaves the list as it was.
        if (fragment.prizeRequestId == requestId) {
            Log.e("LotteryPrizeCallBack", "obj:" + obj);
            if (obj != null) {
                LotteryPrizeInfoResult result = LotteryPrizeInfoResult.fromJson("" + obj);
                fragment.prizeAdapter.setItems(result.getMeedList());
                fragment.prizeAdapter.notifyDataSetChanged();
            }
            fragment.hideLoading();
            fragment.prizeRequestId = -1;
        }
    }

    @Override
    public void onAddressResult(int requestId, Object obj) {
        if (fragment.meedRequestId == requestId) {
            // The dialog is dismissed first in every case. A null selectedMeed means the dialog
            // was cancelled, so nothing is opened.
            fragment.dismissDialog();

            if (obj != null) {
                if (fragment.selectedMeed == null) {
                    fragment.meedRequestId = -1;
                    return;
                }

                LotteryAwardAgreementResult result = LotteryAwardAgreementResult.fromJson("" + obj);
                ArrayList<LotteryAddressVO> agreementList = result.getaddressList();

                // Builds a hit result from the selected prize and the returned address list, so
                // the result screen shows the prize as won.
                LotteryInfoResult infoResult = new LotteryInfoResult();
                infoResult.setHit(true);
                infoResult.setAddressList(agreementList);
                infoResult.setMeed(fragment.selectedMeed);

                LotteryResultActivity.start(fragment, infoResult);
            } else {
                fragment.showToast(R.string.lottery_prize_loading_fail);
            }

            fragment.meedRequestId = -1;
        }
    }

    @Override
    public void onPrizeListError(int requestId, int errCode, String errMsg) {
        if (fragment.prizeRequestId == requestId) {
            // Code 8193 shows the no-network view; other codes show the error view with retry.
            if (errCode == 8193) {
                fragment.showEmpty();
            } else {
                fragment.showError();
            }
            fragment.prizeRequestId = -1;
        }
    }

    @Override
    public void onAddressError(int requestId, int errCode, String errMsg) {
        if (fragment.meedRequestId == requestId) {
            fragment.dismissDialog();
            fragment.showToast(errMsg);
            fragment.meedRequestId = -1;
        }
    }
}
