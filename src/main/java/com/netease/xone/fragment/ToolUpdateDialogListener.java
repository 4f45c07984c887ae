/*
 * Dialog callback offered when an own tool's running download has a newer version at a different
 * link. It cancels the old download. Only if cancelling succeeds does it mark the old task
 * finished, request the package again under the old tool id with the new version and link, and
 * post a type-14 loop-back so the list re-syncs.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.ToolPackageManager;
import app.data.account.DownloadTaskDao;

import protocol.NetworkService;
import protocol.meta.LoopBack;

class ToolUpdateDialogListener implements DialogCallback
{
    ToolDataListener outer;

    public ToolUpdateDialogListener(ToolDataListener outer, final ToolItem oldTool, final ToolItem newTool)
    {
        super();
        this.outer = outer;
        this.oldTool = oldTool;
        this.newTool = newTool;
    }

    final ToolItem oldTool;
    final ToolItem newTool;

    @Override
    public void onResult(DialogInterface dialog, int which, int actionId, View element)
    {
        // The button and action arguments are not inspected, so any dialog result triggers the
        // restart attempt.
        if (ToolPackageManager.getInstance().cancelDownload2(oldTool.toolVO.linkUrl, oldTool.toolId))
        {
            DownloadTaskDao.markFinished(oldTool.toolId);
            // No listener is passed, so this request gets no entry in the fragment's
            // downloadListeners map.
            ToolPackageManager.getInstance().requestPackage(oldTool.toolId, newTool.toolVO.version,
                    newTool.toolVO.linkUrl, null);
            LoopBack backMsg = new LoopBack();
            backMsg.mType = 14;
            NetworkService.getInstance().requestMessage(backMsg);
        }
    }
}
