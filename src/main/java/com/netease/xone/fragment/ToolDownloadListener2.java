/*
 * Download callbacks for one tool cell on the HomeFragment2 grid. Progress and completion are
 * written to DownloadTaskDao for any task id that arrives, but the progress view is only touched
 * when the id matches this listener's tool. A finished download promotes a pending update to the
 * current tool data and rebinds the home data. Errors either show a toast and rebind, or, for
 * three listed codes, cancel the download, pause the task and refresh the grid after 100 ms.
 */
package com.netease.xone.fragment;

import android.os.Handler;
import android.view.View;

import com.netease.framework.b.ToastUtil;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.widget.CircleProgress;
import com.netease.xone.widget.DownloadListener2;
import com.netease.xone.widget.ToolPackageManager;
import com.netease.xone.xym.R;

import app.data.account.DownloadTaskDao;

class ToolDownloadListener2 implements DownloadListener2
{
    final HomeFragment2 fragment;
    final ToolItem tool;
    final CircleProgress progressView;

    ToolDownloadListener2(HomeFragment2 fragment, ToolItem toolItem, CircleProgress circleProgress)
    {
        this.fragment = fragment;
        this.tool = toolItem;
        this.progressView = circleProgress;
    }

    @Override
    public void onProgress(String taskId, long downLoaded, long downTotal, int percentage, int responseCode)
    {
        // After the fragment is destroyed, progress is neither saved nor drawn.
        if (!fragment.destroyed)
        {
            DownloadTaskDao.updateProgress(taskId, percentage);
            //        update progress views
            if (tool.toolId.equals(taskId))
            {
                progressView.setProgress(percentage);
            }
        }
    }

    @Override
    public void onFinish(String taskId, String filePath)
    {
        ToolItem task = DownloadTaskDao.getTaskById(taskId);
        if (task != null)
        {
            // A pending update replaces the tool data and version and is then cleared, so the task
            // now describes the downloaded version.
            if (task.updateTool != null)
            {
                task.toolVO = task.updateTool;
                task.version = task.updateTool.version;
                task.updateTool = null;
            }
            task.progress = 100;

            // The path is saved before rebinding, so rebuilt cells pick up localPath from
            // DownloadTaskDao.
            DownloadTaskDao.setDownloadPath(task, filePath);
            fragment.bindHomeData(fragment.homeData);
            if (tool.toolId.equals(taskId))
            {
                progressView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onError(String taskId, String filePath, int responseCode)
    {
        // Pending update data is reset before the task is read, for every task id, even ones not
        // matching this tool.
        DownloadTaskDao.resetUpdateData(taskId);
        ToolItem task = DownloadTaskDao.getTaskById(taskId);
        if(task != null && tool.toolId.equals(taskId))
        {
            // Any other code is shown as a failure and the grid is rebuilt; the three listed codes
            // instead go through cancel and pause.
            if (responseCode != -61409
                    && responseCode != -61408
                    && responseCode != -61410)
            {
                ToastUtil.showToast(fragment.getActivity(), R.string.tool_download_failed_tip);
                progressView.setVisibility(View.INVISIBLE);
                fragment.bindHomeData(fragment.homeData);
            }
            else
            {
                boolean cancelled = ToolPackageManager.getInstance().cancelDownload2(task.toolVO.linkUrl, task.toolId);
                if (cancelled)
                {
                    // The grid refresh is posted 100 ms later through DelayedRefreshRunnable
                    // rather than run here.
                    DownloadTaskDao.pauseTask(task.toolId);
                    //    refresh the grid after a short delay
                    new Handler().postDelayed(new DelayedRefreshRunnable(this), 100);
                }
            }
        }
    }
}
