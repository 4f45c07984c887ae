/*
 * Orders ToolItem objects by their toolVO.updateTime and places items without a toolVO after the
 * rest. compare casts both arguments and delegates to compareUpdateTime.
 */
package com.netease.xone.fragment;

import java.util.Comparator;

import com.netease.xone.dataMgr.ToolItem;

/**
 * 按更新时间从新到旧排序，空项排在后面。
 */
class ToolUpdateTimeComparator implements Comparator {
    final ToolsListFragment owner;

    ToolUpdateTimeComparator(ToolsListFragment fragment) {
        owner = fragment;
    }

    public int compareUpdateTime(ToolItem toolItem,
            ToolItem anotherToolItem) {
        int result = -1;
        // A null item or toolVO on the left ranks that item after its partner by returning 1.
        if (toolItem == null || toolItem.toolVO == null) {
            result = 1;
        } else if (anotherToolItem == null
          || anotherToolItem.toolVO == null) {
            result = -1;
        } else {
            // A larger timestamp sorts earlier: updateTime 200 against 100 returns -1, so the 200
            // item is placed first. Equal times give 0.
            if (toolItem.toolVO.updateTime > anotherToolItem.toolVO.updateTime) {
                result = -1;
            } else if (toolItem.toolVO.updateTime < anotherToolItem.toolVO.updateTime) {
                result = 1;
            } else {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public int compare(Object object, Object object2) {
        // This is a raw Comparator, so an argument that is not a ToolItem throws
        // ClassCastException.
        return compareUpdateTime((ToolItem) object,
          (ToolItem) object2);
    }
}
