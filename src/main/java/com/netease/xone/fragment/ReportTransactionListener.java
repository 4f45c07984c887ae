package com.netease.xone.fragment;

import com.netease.xone.xym.R;

import protocol.ResponseDispatcher;

class ReportTransactionListener extends ResponseDispatcher {
    final ReportFragment reportFragment;

    ReportTransactionListener(ReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onRequestError(int requestId, int errCode, String errDesc) {
        if (reportFragment.requestId == requestId) {
            reportFragment.requestId  = -1;
            reportFragment.dismissDialog();
            reportFragment.showToast(R.string.detail_report_fail);
        }
    }

    @Override
    public void onRequestSuccess(int requestId, Object result) {
        if (reportFragment.requestId == requestId) {
            reportFragment.requestId = -1;
            reportFragment.dismissDialog();
            reportFragment.showToast(R.string.detail_report_ok);
            reportFragment.getActivity().finish();
        }
    }
}
