/*
 * Background task that loads every action inside the host fragment's visible range from the
 * database and posts the list to the host's handler as message 201. When calendarType is 2 the
 * range runs from the first to the seventh day of the week at weekOffset; otherwise it covers the
 * whole month.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.Message;

import java.util.ArrayList;

import com.netease.xone.xy2.calendar.db.ActionVODao;
import com.netease.xone.xy2.calendar.model.CalendarWeek;

import protocol.meta.ActionVO;

//动作数据加载任务
class ActionListLoader implements Runnable {
    final CalendarFragment host;

    ActionListLoader(CalendarFragment fragment) {
        host = fragment;
    }

    @Override
    public void run() {
        ArrayList<ActionVO> list;
        ActionVODao dao = new ActionVODao();
        long startTime; //获取指定时间范围内的所有动作
        long endTime;
        if (host.calendarType == 2) {
            CalendarWeek week = host.month.getWeek(host.weekOffset);  //计算开始时间和结束时间
            startTime = week.getDay(0).getMillis();
            endTime = week.getDay(6).getMillis();
        } else {    //自然月
            startTime = host.month.getFirstMillis();
            endTime = host.month.getLastMillis();
        }
        // The cast needs findBetween to return an ArrayList.
        list = (ArrayList<ActionVO>) dao.findBetween(host.getActivity(), startTime, endTime);

        //加载完毕，更新到UI
        Message msg = host.handler.obtainMessage(201, list);
        // Sending through the handler delivers the list on the handler's thread, where the UI can
        // be updated.
        host.handler.sendMessage(msg);
    }
}
