package com.netease.xone.fragment;

import com.netease.xone.widget.CancelListener;

import protocol.NetworkService;

class ReportCancelListener implements CancelListener {
    final ReportFragment reportFragment;

    ReportCancelListener(ReportFragment fragment) {
        this.reportFragment = fragment;
    }

    @Override
    public void onCancel() {
        NetworkService.getInstance().cancelTransaction(reportFragment.requestId);
    }
}
