/*
 * Orders tools newest first by toolVO.updateTime and pushes items without a toolVO to the end;
 * syncTools uses it to sort updatedTools.
 */
package com.netease.xone.view;

import com.netease.xone.dataMgr.ToolItem;

import java.util.Comparator;

class UpdateTimeComparator implements Comparator{
    final ToolsListFragment fragment;
    UpdateTimeComparator(ToolsListFragment fragment){
        this.fragment = fragment;
    }
    public int compareUpdateTime(ToolItem item1, ToolItem item2) {
    int ret = -1;
    // A null item or toolVO on the left counts as larger, so it sorts last; for example updateTime
    // 5 against 3 returns -1.
    if (item1 == null || item1.toolVO == null) {
        ret = 1;
    } else if (item2 == null || item2.toolVO == null) {
        ret = -1;
    } else if (item1.toolVO.updateTime > item2.toolVO.updateTime) {
        ret = -1;
        } else if (item1.toolVO.updateTime < item2.toolVO.updateTime) {
            ret = 1;
        } else {
            ret = 0;
        }
    return ret;
}
@Override
    public int compare(Object lhs, Object another) {
        return compareUpdateTime((ToolItem) lhs, (ToolItem) another);
        }
    }
