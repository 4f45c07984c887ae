/*
 * Raw Comparator that ActionListAdapter hands to Collections.sort. It casts both items to
 * ActionVO, orders them by expiry and delegates ties to the adapter's compareActions.
 */
package com.netease.xone.xy2.calendar.adapter;

import java.util.Comparator;

import protocol.meta.ActionVO;

class ActionTimeComparator implements Comparator {
    final ActionListAdapter adapter;

    ActionTimeComparator(ActionListAdapter adapter) {
        this.adapter = adapter;
    }

    // Not expired actions come before expired ones; within each group, by start time
    public int compareExpiredFirst(ActionVO vo1, ActionVO vo2) {
        int ret = 0;
        if (vo1.isExpired()) {
            if (vo2.isExpired()) {
                ret = adapter.compareActions(vo1, vo2);
            } else {
                ret = 1;
            }
        } else {
            if (vo2.isExpired()) {
                ret = -1;
            } else {
                ret = adapter.compareActions(vo1, vo2);
            }
        }

        return ret;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        // Any element that is not an ActionVO makes this cast throw ClassCastException during the
        // sort.
        return this.compareExpiredFirst((ActionVO) obj1, (ActionVO) obj2);
    }
}
