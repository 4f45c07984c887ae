package com.netease.xone.xy2.calendar.activity;

import android.content.Intent;
import android.util.Log;

import app.BaseApplication;
import com.netease.xone.xy2.calendar.receiver.LoadActionsCallbackReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import protocol.ResponseDispatcher;
import protocol.meta.ActionVO;

/**
 * Turns network replies into broadcasts tagged with the pending year and month. A reply whose tid
 * is not in pendingLoads yet waits in earlyReplies until loadMonthResult learns the tid.
 */
public class ActionListener extends ResponseDispatcher implements Serializable {

    final ActivityCalendarMain activity;
    public ActionListener(ActivityCalendarMain act) {
        activity = act;
    }
    
    private static final long serialVersionUID = 8605451847516373277L;

    /** tid -> the action list, or the error text, of a reply that beat its tid broadcast. */
    final HashMap<Integer, Object> earlyReplies = new HashMap<Integer, Object>();

    @Override
    public void onGetActionVOListSuccess(int tid, ArrayList<ActionVO> actions) {
        Log.d("GetActionVOListCallBack", "onGetActionVOListSuccess(" + (null != actions ? actions.size() : 0) + ")");
        
        // The entry is removed only after the broadcast, so each tid is delivered at most once. A
        // null action list is logged as size 0 and passed on unchanged.
        int[] ym = activity.pendingLoads.get(tid);
        if(ym != null) {
            Intent i = LoadActionsCallbackReceiver.createActionsIntent(ym[0], ym[1], actions);
            BaseApplication.getInstance().sendBroadcast(i);
            activity.pendingLoads.remove(tid);
        } else {
            earlyReplies.put(tid, actions);
        }
    }

    @Override
    public void onGetActionVOListError(int tid, int errorCode, String desc) {
        Log.d("GetActionVOListCallBack", "onGetActionVOListError(" + desc + ")");
        
        int[] ym = activity.pendingLoads.get(tid);
        if(ym != null) {
            Intent i = LoadActionsCallbackReceiver.createErrorIntent(ym[0], ym[1], desc);
            BaseApplication.getInstance().sendBroadcast(i);
            activity.pendingLoads.remove(tid);
        } else {
            earlyReplies.put(tid, desc == null ? "" : desc);
        }
    }
}
