/*
 * Handles the answer to the delete-tool dialog that ToolClickListener shows. It reaches the tool
 * through two owner links, first the ToolClickListener and then its ToolItemView. On confirm it
 * stamps and saves the tool's task, requests the tool list for that one id, and shows a progress
 * dialog. It then cancels any download of the tool and records the request id against the tool id
 * in ToolsListFragment.
 */
package com.netease.xone.itemview;

import android.content.DialogInterface;
import android.view.View;

import com.netease.framework.b.DialogCallback;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.fragment.ToolsListFragment;
import com.netease.xone.widget.ToolPackageManager;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;

class DeleteConfirmListener implements DialogCallback {

		    DeleteConfirmListener(
		            ToolClickListener owner) {
		        mOwner = owner;
		    }

		    final ToolClickListener mOwner;

		    @Override
		    public void onResult(DialogInterface dlg, int which, int position,
		            View sender) {
		        // -1 is the value of DialogInterface.BUTTON_POSITIVE. Any other answer does
		        // nothing.
		        if (which == -1) {
		            // Both fields are set before saveTask, so the stored task carries the current
		            // time and the delOrAdd value of 1.
		            mOwner.mOwner.mItem.toolVO.updateTime = System.currentTimeMillis();
		            mOwner.mOwner.mItem.toolVO.delOrAdd = 1;
		            DownloadTaskDao.saveTask(mOwner.mOwner.mItem);
		            int requestId = NetworkService.getInstance().requestToolListByArrays(null,
		                    new String[] {
		                        mOwner.mOwner.mItem.toolVO.toolId
		                    }, true, 0, 0);
		            ((ActivityX1Base) (mOwner.mOwner.mContext)).showDialog(mOwner.mOwner.mContext, "删除中...",
		                    null);
		            ToolPackageManager.getInstance().cancelDownload2(mOwner.mOwner.mItem.toolVO.linkUrl,
		                    mOwner.mOwner.mItem.toolVO.toolId);
		            // The tool id is stored under the request id returned by
		            // requestToolListByArrays above.
		            ToolsListFragment.putToolName(requestId, mOwner.mOwner.mItem.toolId);
		        }
		    }
		}
