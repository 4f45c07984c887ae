/*
 * Receives download events for one tool shown in a ToolExpandableAdapter row, and keeps the stored
 * task state, the visible row and the fragment's toolViews registry in step. The adapter creates
 * it from group and child positions and registers it under the tool id in toolViews. Finishing or
 * failing removes that entry, so a later bind can start a fresh request. onFinish records the zip
 * path and posts a type 14 loop-back message, which ToolsRequestListener handles by rebuilding the
 * tool lists.
 */
package com.netease.xone.view;

import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.widget.DownloadListener2;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.meta.LoopBack;

// tool resource download
class ToolDownloadCallback implements DownloadListener2 {
    final int groupIndex;
    final int childIndex;
    final ToolItemView itemHolder;
    final String toolId;
    final ToolItem tool;
    final ToolExpandableAdapter adapter;

    ToolDownloadCallback(ToolExpandableAdapter expandableAdapter,
            int group, int child, ToolItemView holder) {
        adapter = expandableAdapter;
        groupIndex = group;
        childIndex = child;
        itemHolder = holder;
        toolId = expandableAdapter.getChildItem(groupIndex,
                childIndex).toolId;
        // The item is resolved once, at construction, so later changes to the lists do not alter
        // which tool gets the finished path.
        tool = expandableAdapter.getChildItem(groupIndex, childIndex);
    }

    @Override
    public void onProgress(String id, long downloaded, long total, int percent,
            int speed) {
        // Progress is stored for any id reported, but the row is updated only for this callback's
        // tool, and only while the row, which the list reuses, still shows that tool.
        DownloadTaskDao.updateProgress(id, percent);
        if (toolId.equals(id) && toolId.equals(itemHolder.mItem.toolId)) {
            itemHolder.setProgress(percent);
        }
    }

    @Override
    public void onFinish(String id, String zipPath) {
        DownloadTaskDao.setDownloadPath(tool, zipPath);

        LoopBack lb = new LoopBack();
        // 14: tool status changed
        lb.mType = 14;
        NetworkService.getInstance().requestMessage(lb);

        // The entry is removed under the reported id, not under this callback's toolId.
        adapter.fragment.toolViews.remove(id);
        if (!adapter.getChildItem(groupIndex, childIndex).toolId.equals(id)) {
        }
    }

    @Override
    public void onError(String id, String msg, int code) {
        DownloadTaskDao.resetUpdateData(id);

        // Unlike onFinish, this drops the registry entry only when the error belongs to this
        // callback's tool.
        if (toolId.equals(id)) {
            adapter.fragment.toolViews.remove(id);
        }
    }
}
