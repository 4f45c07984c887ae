/*
 * Download callback bound to one row of ToolGroupAdapter. It records progress and the finished
 * path in DownloadTaskDao and moves the row's progress bar. On finish or error it drops its entry
 * from the fragment's downloadListeners map; only after that can getChildView start a new request
 * for the tool. Finishing also posts a type-14 loop-back so the tool list re-syncs.
 */
package com.netease.xone.fragment;

import app.data.account.DownloadTaskDao;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.itemview.ToolItemView;
import com.netease.xone.widget.DownloadListener2;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class ToolDownloadListener implements DownloadListener2
{
    ToolGroupAdapter adapter;
    int groupPos;
    int childPos;
    String toolId;
    ToolItem tool;
    ToolItemView itemTag;

    public ToolDownloadListener(ToolGroupAdapter adapter, int groupPos, int childPos, ToolItemView itemTag)
    {
        super();
        this.adapter = adapter;
        this.groupPos = groupPos;
        this.childPos = childPos;
        this.itemTag = itemTag;
        // toolId and tool are captured now because the same positions can point at another tool
        // once the lists change.
        toolId = adapter.getToolAt(groupPos, childPos).toolId;
        tool = adapter.getToolAt(groupPos, childPos);
    }

    @Override
    public void onProgress(String toolId, long loaded, long total, int progress, int current)
    {
        // Progress is saved for any reported toolId, but this row's bar moves only for its own
        // tool, and only while the row, which the list reuses, still shows that tool.
        DownloadTaskDao.updateProgress(toolId, progress);
        if (this.toolId.equals(toolId) && this.toolId.equals(itemTag.mItem.toolId))
        {
            itemTag.setProgress(progress);
        }
    }

    @Override
    public void onFinish(String toolId, String path)
    {
        // The path is stored for the tool captured at construction, but the map entry removed is
        // the one for the reported toolId.
        DownloadTaskDao.setDownloadPath(tool, path);
        LoopBack backMsg = new LoopBack();
        backMsg.mType = 14;
        NetworkService.getInstance().requestMessage(backMsg);
        adapter.owner.downloadListeners.remove(toolId);
        if (!adapter.getToolAt(groupPos, childPos).toolId.equals(toolId))
        {
        }
    }

    @Override
    public void onError(String toolId, String error, int code)
    {
        DownloadTaskDao.resetUpdateData(toolId);
        // Unlike onFinish, the listener removes its entry only when the error is for its own tool.
        if (this.toolId.equals(toolId))
        {
            adapter.owner.downloadListeners.remove(toolId);
        }
    }
}
