package com.netease.xone.fragment;

import android.widget.Toast;

import com.netease.xone.xym.R;

class PrivateSessionToastRunnable implements Runnable {

    final PrivateSessionDelayRunnable owner;
    

    PrivateSessionToastRunnable(PrivateSessionDelayRunnable privateSessionDelayRunnable) {
        owner = privateSessionDelayRunnable;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.owner.getActivity(), owner.owner.owner.getString(R.string.tip_not_more_content), Toast.LENGTH_SHORT).show();
    }

}
