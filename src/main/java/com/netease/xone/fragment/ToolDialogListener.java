/*
 * Handles the buttons of a tool dialog for HomeFragment2. The negative button resets the tool's
 * saved download progress to 0, launches the tool through handleToolClick and logs a tracking
 * event. The positive button opens the tool from its local file when that file exists, and
 * otherwise starts the download check.
 */
package com.netease.xone.fragment;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.netease.analytics.TrackEvents;
import com.netease.framework.b.DialogCallback;
import com.netease.mobidroid.DATracker;
import com.netease.xone.activity.ActivityToolsExplorer;
import com.netease.xone.dataMgr.ToolItem;

import app.util.AppEnvironment;
import app.data.account.DownloadTaskDao;
import app.data.account.UserAccountManager;

import java.io.File;

class ToolDialogListener implements DialogCallback
{
    final HomeFragment2 fragment;
    final ToolItem tool;

    ToolDialogListener(HomeFragment2 fragment, ToolItem toolItem)
    {
        this.fragment = fragment;
        this.tool = toolItem;
    }

    @Override
    public void onResult(DialogInterface dialog, int button, int requestId, View view)
    {
        if (button == DialogInterface.BUTTON_NEGATIVE)
        {
            //    clear the task's progress
            ToolItem task = DownloadTaskDao.getTaskById(tool.toolId);
            task.progress = 0;
            // The reset is saved before handleToolClick, so later grid builds read progress 0 from
            // DownloadTaskDao.
            DownloadTaskDao.saveTask(task);

            fragment.handleToolClick(tool);
            // The event carries the current user's id as converted by AppEnvironment, the tool id
            // and the tool name.
            DATracker.getInstance().trackEvent(TrackEvents.trackingEvent49, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
        }
        else if (button == DialogInterface.BUTTON_POSITIVE)
        {
            // An empty or null localPath and a path whose file is gone both lead to the download
            // check; only an existing file opens locally.
            if (TextUtils.isEmpty(tool.localPath))
            {
                fragment.startDownloadCheck(tool);
            }
            else
            {
                File file = new File(tool.localPath);
                if (file.exists())
                {
                    ActivityToolsExplorer.startLocal(fragment.getActivity(), tool.localPath);
                    DATracker.getInstance().trackEvent(TrackEvents.openToolEvent, 0, AppEnvironment.toTrackValue(UserAccountManager.getInstance().getCurrentUserId()), String.valueOf(tool.toolVO.toolId), tool.toolVO.name);
                }
                else
                {
                    fragment.startDownloadCheck(tool);
                }
            }
        }
    }
}
