/*
 * Click handler of the subscribe-all button. It sends a subscribe request for the whole subject,
 * passing -1 as the source, and shows a progress dialog whose cancel aborts that request by its
 * id.
 */
package com.netease.xone.fragment;

import android.view.View;

import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.xym.R;

import protocol.NetworkService;

class SubscribeAllClickListener//
        implements
            android.view.View.OnClickListener {
    final SubjectDetailFragment outer;

    SubscribeAllClickListener(SubjectDetailFragment outerpar) {
        outer = outerpar;
    }

    @Override
    public void onClick(View v) {
        int reqId = NetworkService.getInstance().subscribeSource(outer.subjectId, -1);
        // Without an ActivityX1Base host, no dialog is shown, but the request is still sent and
        // its reply still reaches SubjectDataListener.
        if (outer.getActivity() instanceof ActivityX1Base) {
            ((ActivityX1Base) outer.getActivity()).showDialog(
                    outer.getActivity(), outer.getString(R.string.doing_subscribe_all),
                    new CancelSubscribeListener(this, reqId));
        }
    }
}
