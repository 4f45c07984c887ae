/*
 * On a worker thread, reads the loading-status map through ActionsFragment.queryActionCounts and
 * posts it as MSG_LOAD_COUNTS, so handleCountMap applies it to the adapter on the handler's
 * thread.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.Message;

import java.util.HashMap;

class ActionCountTask implements Runnable {
    final ActionsFragment fragment;

    ActionCountTask(ActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HashMap<String, Integer> countMap = fragment.queryActionCounts();

        final Message msg = fragment.handler.obtainMessage(ActionsFragment.MSG_LOAD_COUNTS, countMap);
        fragment.handler.sendMessage(msg);
    }

}
