/*
 * Handles the confirm dialog shown when a newer version of a tool arrives while the old package is
 * still downloading. If cancelling the old download succeeds, the stored task is marked finished.
 * A request for the new version and link URL then starts under the same tool id with no progress
 * callback, and a type 14 loop-back makes the tool list rebuild. If the cancel returns false,
 * nothing else happens.
 */
package com.netease.xone.view;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.ToolPackageManager;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.meta.LoopBack;

// tool package upgrade
class ToolUpgradeDialogListener implements DialogCallback {
    final ToolsRequestListener outer;
    final ToolItem oldItem;
    final ToolItem newItem;

    ToolUpgradeDialogListener(ToolsRequestListener requestListener,
            ToolItem oldToolItem, ToolItem newToolItem) {
        outer = requestListener;
        oldItem = oldToolItem;
        newItem = newToolItem;
    }

    @Override
    public void onResult(DialogInterface dialog, int which, int requestCode,
            View view) {
        // The which argument is not checked, so any result that reaches this callback starts the
        // upgrade.
        if (ToolPackageManager.getInstance().cancelDownload2(
                oldItem.toolVO.linkUrl, oldItem.toolId)) {
            DownloadTaskDao.markFinished(oldItem.toolId);
            ToolPackageManager.getInstance().requestPackage(oldItem.toolId, newItem.toolVO.version,
                    newItem.toolVO.linkUrl, null);
            LoopBack lb = new LoopBack();
            // 14: tool status changed
            lb.mType = 14;
            NetworkService.getInstance().requestMessage(lb);
        }
    }
}
