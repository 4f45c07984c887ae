/*
 * Routes messages to CalendarFragment on the thread that ran onCreateView. Codes 100 and 200 come
 * from the fragment itself and start refreshState(false) or the month's action loader, and 201
 * hands an action list to handleActionList. Codes 777, 888 and 999 are the same numbers
 * ActionsHandler uses but map to different fragment methods here.
 */
package com.netease.xone.xy2.calendar.actions;

import android.os.Handler;
import android.os.Message;

class CalendarHandler extends Handler {

    final CalendarFragment fragment;

    CalendarHandler(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case CalendarFragment.MSG_RESET_PAGER: {
                fragment.refreshState(false);
                break;
            }

            case CalendarFragment.MSG_REFRESH_LIST: {
                fragment.loadMonthData();
                break;
            }

            case CalendarFragment.MSG_REFRESH_AFTER_REMIND: {
                fragment.handleActionList(msg);
                break;
            }

            // sent by the receivers registered in the fragment
            case 777: {
                fragment.handleActionCounts(msg);
                break;
            }

            case 888: {
                fragment.handleRemindResult(msg);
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
