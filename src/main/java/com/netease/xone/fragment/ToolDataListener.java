/*
 * Receives tool-list network responses and writes them into the owning ToolsListFragment's fields
 * and views. An error gets a toast when its request id is in the static toolNames map or equals
 * the local handle; for the remote handle it shows the empty or no-network footer instead. A
 * result for page one, or for any request other than the local handle, replaces the cached tool
 * data, settles pending requests kept in toolNames and toolLabels, and rebuilds the lists and
 * group titles. Later pages only append. Loop-back messages re-sync from the cached data or
 * request page one again.
 */
package com.netease.xone.fragment;

import com.netease.xone.guess.share.AppUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.ToastUtil;
import com.netease.util.Util;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.xym.R;
import app.data.account.DownloadTaskDao;

import java.util.ArrayList;
import java.util.Map;

import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.BannerVO;
import protocol.meta.LoopBack;
import protocol.meta.ToolVO;
import protocol.meta.User;

class ToolDataListener extends ResponseDispatcher
{
    /**
     * Every callback reads and writes the fragment's package-visible fields directly through this
     * reference.
     */
    final ToolsListFragment owner;

    ToolDataListener(ToolsListFragment owner)
    {
        super();
        this.owner = owner;
    }

    public void onAsError(int arg0, int arg1, String arg2)
    {
    }

    public void onAyError(int arg0, int arg1, String arg2)
    {
    }

    /**
     * Dismisses the dialog first, then checks in order: toolNames keys, then the local handle,
     * then the remote handle. An id matching none of them gets no further handling.
     */
    @Override
    public void onToolListError(int requestId, int errorCode, String msg)
    {
        ((ActivityX1Base) owner.getActivity()).dismissDialog();

        for (Map.Entry<Integer, String> entry : ToolsListFragment.toolNames.entrySet())
        {
            // A request id found among toolNames keys only gets a toast, and the method returns
            // before the handle checks.
            if (entry.getKey() == requestId)
            {
                ToastUtil.showToastMessage(owner.getActivity(), msg);
                return;
            }
        }

        if (owner.localRequestHandle == requestId)
        {
            ToastUtil.showToastMessage(owner.getActivity(), msg);
            owner.expandableToolList.onLoadingComplete(true);
        }
        else if (owner.remoteRequestHandle == requestId)
        {
            // Error code 8193 gets the full footer: a titled header, the no-network text and a
            // second text wired to retry. Any other code shows only the first text and hides the
            // second.
            if (errorCode == 8193)
            {
                owner.loadCompleteView.setVisibility(View.VISIBLE);
                owner.loadCompleteHeader.setVisibility(View.VISIBLE);
                ((TextView) owner.loadCompleteHeader.getChildAt(0)).setText("未启用工具");
                TextView textView = (TextView) owner.loadCompleteView.findViewById(R.id.loading_text);
                textView.setText(R.string.error_no_network);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) owner.loadCompleteView.findViewById(R.id.loading_text2);
                textView.setVisibility(View.VISIBLE);
                // The retry listener keeps this dispatcher and reaches the fragment through its
                // owner field.
                textView.setOnClickListener(new ToolRetryClickListener(this));
            }
            else
            {
                owner.loadCompleteView.setVisibility(View.VISIBLE);
                owner.loadCompleteView.findViewById(R.id.loading_text).setVisibility(View.VISIBLE);
                owner.loadCompleteView.findViewById(R.id.loading_text2).setVisibility(View.GONE);
            }
            owner.expandableToolList.onLoadingComplete(true);
        }
    }

    public void onTError(int arg0, int arg1, String arg2)
    {
    }

    /**
     * tools and page are cached as toolInfos and localToolInfos so that loop-back messages can
     * re-sync later without a new request.
     */
    @Override
    public void onToolListResult(int requestId, ArrayList<ToolVO> tools, ArrayList<ToolVO> page, int resultCode)
    {
        switch (resultCode)
        {
            // Code -61408 only adds a toast here. The data is still processed below, except where
            // the pending-request loops return early.
            case -61408:
                ToastUtil.showToast(owner.getActivity(), R.string.network_error_common);
                break;

            default:
                break;
        }

        // Hides any footer that an earlier error showed.
        owner.loadCompleteView.setVisibility(View.INVISIBLE);
        owner.loadCompleteHeader.setVisibility(View.INVISIBLE);

        // Replace path: taken for page one, or for any request that is not the local handle. For
        // example, page 2 answering localRequestHandle goes to the append branch instead.
        if (owner.pageNumber == 1 || owner.localRequestHandle != requestId)
        {
            owner.toolInfos = tools;
            owner.localToolInfos = page;

            // toolNames maps a request id to a tool id that is being removed. For the matching id,
            // the task's files are deleted unless another task conflicts, the task record is
            // deleted, paging resets to one, and the entry is dropped.
            for (Map.Entry<Integer, String> entry : ToolsListFragment.toolNames.entrySet())
            {
                if (entry.getKey() == requestId)
                {
                    // On code -61408 the dialog is closed and the method returns. The pending
                    // entry stays, and the list refresh below is skipped.
                    if (resultCode == -61408)
                    {
                        // getActivity returns null once the fragment is detached, so the cast is
                        // guarded.
                        if (owner.getActivity() != null)
                        {
                            ((ActivityX1Base) owner.getActivity()).dismissDialog();
                        }
                        return;
                    }

                    ToolItem p = DownloadTaskDao.getTaskById(entry.getValue());
                    if (p.localPath != null && !DownloadTaskDao.hasConflictingTask(p))
                    {
                        Util.delAllFiles(p.localPath);
                    }
                    DownloadTaskDao.deleteTask(entry.getValue());
                    owner.pageNumber = 1;
                    ToolsListFragment.toolNames.remove(entry.getKey());
                }
            }

            // Same settling for toolLabels ids: resetDelOrAdd runs on the task, and the task
            // resumes unless its tool type is 2. Paging then resets and the entry is dropped.
            for (Map.Entry<Integer, String> entry : ToolsListFragment.toolLabels.entrySet())
            {
                if (entry.getKey() == requestId)
                {
                    if (resultCode == -61408)
                    {
                        if (owner.getActivity() != null)
                        {
                            ((ActivityX1Base) owner.getActivity()).dismissDialog();
                        }
                        return;
                    }

                    DownloadTaskDao.resetDelOrAdd(entry.getValue());
                    if (DownloadTaskDao.getTaskById(entry.getValue()).toolVO.toolType != 2)
                    {
                        DownloadTaskDao.resumeTask(entry.getValue());
                    }
                    owner.pageNumber = 1;
                    ToolsListFragment.toolLabels.remove(entry.getKey());
                }
            }

            // Both lists are cleared before syncTools, so entries from the previous response
            // cannot survive. The title and button logic below then reads what syncTools leaves in
            // them.
            owner.updatedTools.clear();
            owner.newTools.clear();
            owner.syncTools(ToolItem.fromList(tools), ToolItem.fromList(page));

            // The subscribe button is enabled while there are own tools or edit mode is on. It may
            // not exist yet, hence the null checks.
            if (owner.updatedTools.size() == 0 && !owner.editMode)
            {
                if (owner.subscribeButton != null)
                {
                    owner.subscribeButton.setEnabled(false);
                }
            }
            else
            {
                if (owner.subscribeButton != null)
                {
                    owner.subscribeButton.setEnabled(true);
                }
            }

            // Titles follow the non-empty lists in order: the own-tools title at 0, and the other
            // title at 1 only when both lists have items, otherwise at 0. ToolGroupAdapter takes
            // its group count from this array.
            owner.titles.clear();
            if (owner.updatedTools.size() > 0)
            {
                owner.titles.append(0, "我的工具");
                if (owner.newTools.size() > 0)
                {
                    owner.titles.append(1, "未启用工具");
                }
            }
            else
            {
                if (owner.newTools.size() > 0)
                {
                    owner.titles.append(0, "未启用工具");
                }
            }

            // A full page passes true: 10 items on page one, 25 on later pages. For example, page
            // one returning 7 items passes false.
            int size = page.size();
            if (owner.pageNumber == 1 && size == 10)
            {
                owner.expandableToolList.onLoadingComplete(true);
            }
            else if (owner.pageNumber != 1 && size == 25)
            {
                owner.expandableToolList.onLoadingComplete(true);
            }
            else
            {
                owner.expandableToolList.onLoadingComplete(false);
            }

            owner.toolsAdapter.notifyDataSetChanged();
            owner.localToolsAdapter.notifyDataSetChanged();

            // Collapsing and then expanding each group shows every group open with its new
            // children.
            for (int i = 0; i < owner.titles.size(); i++)
            {
                ((ExpandableListView) owner.expandableToolList.getRefreshableView()).collapseGroup(i);
                ((ExpandableListView) owner.expandableToolList.getRefreshableView()).expandGroup(i);
            }

            if (owner.getActivity() != null)
            {
                ((ActivityX1Base) owner.getActivity()).dismissDialog();
            }

            // Looks for own tools whose stored task has state 101 and type 2 and whose incoming
            // version compares higher. If the link changed, a dialog offers a restart from the new
            // link and the scan continues. An unchanged link ends the scan at that tool.
            for (ToolItem item : owner.updatedTools)
            {
                ToolItem local = DownloadTaskDao.getTaskById(item.toolId);
                if (local.toolId.equals(item.toolId)
                        && (item.toolVO.toolType == 2 && AppUtils.compareVersions(item.version, local.version) > 0
                                && local.state == 101))
                {
                    if (!local.toolVO.linkUrl.equals(item.toolVO.linkUrl))
                    {
                        AlertHelper.showCallbackDialog(owner.getActivity(), 0, R.string.tip,
                                R.string.tool_downloading_old_err, 0, R.string.sure, new ToolUpdateDialogListener(this,
                                        local, item));
                        continue;
                    }
                    break;
                }
            }
        }
        else
        {
            // Not first page
            owner.localToolInfos.addAll(page);
            // Appends without syncTools or rebuilding titles. The page goes straight into
            // newTools, and only toolsAdapter is notified.
            owner.newTools.addAll(ToolItem.fromList(page));
            owner.toolsAdapter.notifyDataSetChanged();
            int size = page.size();
            if (owner.pageNumber == 1 && size == 10)
            {
                owner.expandableToolList.onLoadingComplete(true);
            }
            else if (owner.pageNumber != 1 && size == 25)
            {
                owner.expandableToolList.onLoadingComplete(true);
            }
            else
            {
                owner.expandableToolList.onLoadingComplete(false);
            }
        }
    }

    @Override
    public void onLogin(int requestId, User user)
    {
        // A completed login triggers the fragment's full refresh.
        owner.onRefresh2();
    }

    @Override
    public void onBannerLoaded(int requestId, BannerVO banner)
    {
        // Only the response to the fragment's banner request counts. A non-null banner gives
        // blankTool a hard-coded name, digest and tool code, and stores the banner's action URL in
        // DisclaimerFragment's static default.
        if (owner.requestHandle == requestId)
        {
            if (banner != null)
            {
                owner.blankTool.toolVO = new ToolVO();
                owner.blankTool.toolVO.name = "竞猜";
                owner.blankTool.toolVO.digest = "玩竞猜，赢大奖，玩的就是心跳";
                owner.blankTool.toolVO.toolCode = 1;
                DisclaimerFragment.defaultUrl = banner.getActionUrl();
                // The contains check keeps repeated banner responses from adding blankTool twice.
                if (!owner.updatedTools.contains(owner.blankTool))
                {
                    owner.updatedTools.add(owner.blankTool);
                }
                owner.toolsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoopBack(int requestId, Object param)
    {
        if (param == null || !(param instanceof LoopBack))
        {
            return;
        }

        LoopBack lb = (LoopBack) param;

        // Type 14 is posted by ToolDownloadListener and ToolUpdateDialogListener. It re-syncs from
        // the cached toolInfos and localToolInfos without a network round trip; titles are not
        // rebuilt.
        if (lb.mType == 14)
        {
            owner.updatedTools.clear();
            owner.newTools.clear();
            owner.syncTools(ToolItem.fromList(owner.toolInfos), ToolItem.fromList(owner.localToolInfos));

            if (owner.updatedTools.size() == 0 && !owner.editMode)
            {
                if (owner.subscribeButton != null)
                {
                    owner.subscribeButton.setEnabled(false);
                }
            }
            else
            {
                if (owner.subscribeButton != null)
                {
                    owner.subscribeButton.setEnabled(true);
                }
            }

            if (owner.toolsAdapter != null)
            {
                owner.toolsAdapter.notifyDataSetChanged();
            }

            if (owner.localToolsAdapter != null)
            {
                owner.localToolsAdapter.notifyDataSetChanged();
            }
        }
        else if (lb.mType == 15)
        {
            // Type 15 does the same re-sync, and also scrolls the list back to its top.
            owner.updatedTools.clear();
            owner.newTools.clear();
            owner.syncTools(ToolItem.fromList(owner.toolInfos), ToolItem.fromList(owner.localToolInfos));

            ((ExpandableListView) owner.expandableToolList.getRefreshableView()).smoothScrollToPosition(0);

            if (owner.toolsAdapter != null)
            {
                owner.toolsAdapter.notifyDataSetChanged();
            }

            if (owner.localToolsAdapter != null)
            {
                owner.localToolsAdapter.notifyDataSetChanged();
            }

            if (owner.updatedTools.size() == 0 && !owner.editMode)
            {
                if (owner.subscribeButton != null)
                {
                    owner.subscribeButton.setEnabled(false);
                }
            }
            else if (owner.subscribeButton != null)
            {
                owner.subscribeButton.setEnabled(true);
            }
        }
        else if (lb.mType == 16)
        {
            // Type 16 resets paging and requests the tool list again from page one.
            owner.pageNumber = 1;
            NetworkService.getInstance().requestToolList("", null, true, owner.pageNumber, owner.pageSize);
        }
    }

}
