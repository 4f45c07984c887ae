/*
 * Runs on the thread that created it, the one running onCreateView, and routes each message to
 * ActionsFragment. The named codes form two chains started by the fragment: RELOAD_PAGER starts
 * the action query, whose result returns as UPDATE_ACTIONS, and LOAD_ACTIONS starts the count
 * query, whose result returns as LOAD_COUNTS. Codes 777, 888 and 999 reach handleRemind,
 * handleActionCounts and handleSelectedDate.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.Handler;
import android.os.Message;

class ActionsHandler extends Handler {

    final ActionsFragment fragment;

    ActionsHandler(ActionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            case ActionsFragment.MSG_RELOAD_PAGER: {
                fragment.startLoadActions();
                break;
            }

            case ActionsFragment.MSG_UPDATE_ACTIONS: {
                fragment.handleActionList(msg);
                break;
            }

            case ActionsFragment.MSG_LOAD_ACTIONS: {
                fragment.startLoadCounts();
                break;
            }

            case ActionsFragment.MSG_LOAD_COUNTS: {
                fragment.handleCountMap(msg);
                break;
            }

            // sent by the receivers registered in the fragment
            case 777: {
                fragment.handleRemind(msg);
                break;
            }

            case 888: {
                fragment.handleActionCounts(msg);
                break;
            }

            case 999: {
                fragment.handleSelectedDate(msg);
                break;
            }

            default:
                //do nothing
                break;
        }
    }

}
