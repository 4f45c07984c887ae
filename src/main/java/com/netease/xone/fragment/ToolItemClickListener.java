/*
 * Click handler for one tool cell, choosing between pausing, launching, updating and downloading.
 * State 101 cancels the running download and pauses the task, and state 103 goes straight to
 * handleToolClick. Otherwise login, minimum app version and pending update are checked in that
 * order before the tool is launched or its download is started.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.text.TextUtils;
import android.view.View;

import com.netease.analytics.ToolActionHandler;
import com.netease.framework.b.AlertHelper;
import com.netease.xone.app.XoneApp;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

import com.netease.util.PlatformUtil;
import app.data.account.DownloadTaskDao;

class ToolItemClickListener implements View.OnClickListener
{
    final ToolGridAdapter adapter;
    final ToolItem tool;
    final ToolActionHandler statsHelper;

    ToolItemClickListener(ToolGridAdapter adapter, ToolItem toolItem, ToolActionHandler tah)
    {
        this.adapter = adapter;
        this.tool = toolItem;
        this.statsHelper = tah;
    }

    @Override
    public void onClick(View v)
    {
        if (tool.state == 101)
        {
            //    stop the download task
            boolean succeed = ToolPackageManager.getInstance().cancelDownload2(tool.toolVO.linkUrl, tool.toolId);
            // With an update pending, the update link is cancelled too; both cancels must succeed
            // before the task is paused.
            if (succeed && tool.updateTool != null)
            {
                succeed = ToolPackageManager.getInstance().cancelDownload2(tool.updateTool.linkUrl, tool.toolId);
            }

            if (succeed)
            {
                DownloadTaskDao.pauseTask(tool.toolId);
                //    refresh grid view to restore cancelled state
                adapter.fragment.gridPager.refresh();
            }
        }
        else if (tool.state == 103)
        {
            adapter.fragment.handleToolClick(tool);
        }
        else if (tool.toolVO.loginType == 1 && !XoneApp.getInstance().ensureLoggedIn(adapter.fragment.getActivity()))
        {
            // Tools with login type 1 stop here when ensureLoggedIn returns false; the branches
            // below run only when the user is logged in or no login is needed.
            return;
        }
        else
        {
            //    notify user his app is not up-to-date
            if (AppUtils.compareVersions(tool.toolVO.lowestVersion, adapter.fragment.versionName) > 0)
            {
                // compareVersions above 0 means the tool's lowestVersion is ahead of the app's
                // versionName, so a notice is shown and nothing launches.
                AlertHelper.showTextDialogWithButton(adapter.fragment.getActivity(), adapter.fragment.getString(R.string.tip), adapter
                        .fragment.getString(R.string.tool_version_to_low), 0, adapter.fragment
                        .getString(R.string.confirm));
                return;
            }

            // With an update and a network, only type 2 tools get the dialog and other types do
            // nothing. With an update and no network, the current version launches.
            if (tool.updateTool != null && PlatformUtil.hasConnected(adapter.fragment.getActivity()))
            {
                if (tool.toolVO.toolType == 2)
                {
                    adapter.fragment.showUpdateDialog(tool);
                }
            }
            else if (tool.updateTool != null && !PlatformUtil.hasConnected(adapter.fragment.getActivity()))
            {
                adapter.fragment.handleToolClick(tool);
            }
            else
            {
                if (tool.toolVO.toolType == 2)
                {
                    // Type 2 tools with no local file start the download check instead of
                    // launching.
                    if (TextUtils.isEmpty(tool.localPath))
                    {
                        adapter.fragment.startDownloadCheck(tool);
                        return;
                    }
                }
                else if (tool.toolVO.toolType == 1)
                {
                    // Type 1 tools may be held back by statsHelper.reject; other types launch
                    // directly.
                    if(statsHelper.reject(tool))
                        return;
                }
                adapter.fragment.handleToolClick(tool);
            }
        }
    }
}
