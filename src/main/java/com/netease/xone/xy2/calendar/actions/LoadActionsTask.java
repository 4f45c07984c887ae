/*
 * On a worker thread, reads all actions from the start of beginDate's month up to the start of the
 * next month and posts them as MSG_UPDATE_ACTIONS, so ActionsFragment.handleActionList swaps them
 * into the pager adapter on the handler's thread.
 */
package com.netease.xone.xy2.calendar.actions;

import android.content.Context;
import android.os.Message;

import java.util.ArrayList;

import protocol.meta.ActionVO;

import com.netease.xone.xy2.calendar.db.ActionVODao;
import com.netease.xone.xy2.calendar.model.CalendarMonth;

class LoadActionsTask implements Runnable {

    final ActionsFragment fragment;

    LoadActionsTask(ActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        long start = CalendarMonth.monthStartMillis(fragment.beginDate);
        long end = CalendarMonth.nextMonthStartMillis(fragment.beginDate);

        Context c = fragment.getActivity();
        ActionVODao dao = new ActionVODao();
        // The cast requires findBetween to return an ArrayList.
        ArrayList<ActionVO> actions = (ArrayList<ActionVO>) dao.findBetween(c, start, end);

        final Message msg = fragment.handler.obtainMessage(ActionsFragment.MSG_UPDATE_ACTIONS, actions);
        fragment.handler.sendMessage(msg);
    }

}
