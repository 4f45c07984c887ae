/*
 * Routes network and loop-back responses for the tools screen into ToolsListFragment's state and
 * widgets. onToolListResult is the main path. On a refresh, it stores the remote and cached lists,
 * settles pending entries in toolNames and toolTitles keyed by request tag, and rebuilds
 * updatedTools, pendingTools and the group titles. It then updates paging and the adapters and
 * checks for an upgrade that clashes with a running download. On a load-more page, it appends to
 * the pending list. onLoopBack syncs the lists again from stored data for types 14 and 15, or
 * requests page 1 again for type 16.
 */
package com.netease.xone.view;

import com.netease.xone.guess.share.AppUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.netease.framework.b.AlertHelper;
import com.netease.framework.b.ToastUtil;
import com.netease.util.Util;
import com.netease.xone.activity.ActivityX1Base;
import com.netease.xone.dataMgr.ToolItem;
import com.netease.xone.fragment.DisclaimerFragment;
import com.netease.xone.xym.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.data.account.DownloadTaskDao;
import protocol.NetworkService;
import protocol.ResponseDispatcher;
import protocol.meta.BannerVO;
import protocol.meta.LoopBack;
import protocol.meta.ToolVO;
import protocol.meta.User;

class ToolsRequestListener extends ResponseDispatcher {
    final ToolsListFragment toolsFragment;

    ToolsRequestListener(ToolsListFragment fragment) {
        toolsFragment = fragment;
    }

    /**
     * request error: 1. pending tool requests 2. load more 3. refresh
     */
    @Override
    public void onToolListError(int statusCode, int errorCode, String builtInMessage) {

        ((ActivityX1Base)toolsFragment.getActivity()).dismissDialog();

        // If the status code matches a request tag in toolNames, the method only shows the message
        // and returns. The entry stays in place, and the load-more and refresh handling below is
        // skipped.
        for (Map.Entry<Integer, String> ent : ToolsListFragment.toolNames.entrySet()) {
            if (ent.getKey() == statusCode) {
                ToastUtil.showToastMessage(toolsFragment.getActivity(),
                        builtInMessage);
                return;
            }
        }

        // A failed load more shows the message and passes true to the list's onLoadingComplete, the same value
        // used when a full page arrives.
        if (toolsFragment.loadMoreResult == statusCode) {
            ToastUtil.showToastMessage(toolsFragment.getActivity(),
                    builtInMessage);
            toolsFragment.toolsList.onLoadingComplete(true);
        } else if (toolsFragment.refreshResult == statusCode) {
            // 8193: no network
            if (errorCode == 8193) {

                // With no network, both the header and the footer become visible, with the
                // no-network text and a retry control.
                toolsFragment.loadCompleteView.setVisibility(View.VISIBLE);
                toolsFragment.loadCompleteHeader.setVisibility(View.VISIBLE);
                TextView header = ((TextView) toolsFragment.loadCompleteHeader
                        .getChildAt(0));
                header.setText("未启用工具");
                TextView view = (TextView) toolsFragment.loadCompleteView
                        .findViewById(R.id.loading_text);
                view.setText(R.string.error_no_network);
                view.setVisibility(View.VISIBLE);
                view = (TextView) toolsFragment.loadCompleteView
                        .findViewById(R.id.loading_text2);
                view.setVisibility(View.VISIBLE);
                // Tapping the retry text hides these views again and restarts loading through
                // RetryClickListener.
                view.setOnClickListener(new RetryClickListener(this));
            } else {
                // Other refresh errors show the loading text but hide the second text, so no retry
                // control is offered.
                toolsFragment.loadCompleteView.setVisibility(View.VISIBLE);

                TextView view = (TextView) toolsFragment.loadCompleteView
                        .findViewById(R.id.loading_text);

                view.setVisibility(View.VISIBLE);

                view = (TextView) toolsFragment.loadCompleteView
                        .findViewById(R.id.loading_text2);
                view.setVisibility(View.GONE);
            }

            toolsFragment.toolsList.onLoadingComplete(true);
        }
    }

    /**
     * Message, session and timeout errors are ignored here.
     */
    public void onMessageError(int requestId, int nMessageType, String errMsg) {
    }

    public void onSessionError(int requestId, int nMessageType, String errMsg) {
    }

    public void onTimeout(int requestId, int nMessageType, String errMsg) {
    }

    /**
     * handles local loop-back messages
     */
    @Override
    public void onLoopBack(int tag, Object loopbackData) {
        if (loopbackData != null && loopbackData instanceof LoopBack) {
            LoopBack messageID = (LoopBack) loopbackData;
            // 14: tool status changed
            if (messageID.mType == 14) {
                // Both lists are cleared, then syncTools rebuilds them from the stored remote and
                // cached lists after converting them to ToolItem.
                toolsFragment.updatedTools.clear();
                toolsFragment.pendingTools.clear();
                toolsFragment.syncTools(
                        ToolItem.fromList(toolsFragment.remoteTools),
                        ToolItem.fromList(toolsFragment.cachedTools));

                // The subscribe button is disabled only when updatedTools is empty outside edit
                // mode. In edit mode it stays enabled even with no tools. The null checks cover a
                // button that does not exist yet.
                if (toolsFragment.updatedTools.size() == 0
                        && !toolsFragment.editMode) {
                    if (null != toolsFragment.subscribeButton){
                        toolsFragment.subscribeButton.setEnabled(false);
                    }
                } else {
                    if (null != toolsFragment.subscribeButton){
                        toolsFragment.subscribeButton.setEnabled(true);
                    }
                }

                // Either adapter may still be null here, so each one is checked before it is
                // notified.
                if (toolsFragment.expandableAdapter != null)
                    toolsFragment.expandableAdapter.notifyDataSetChanged();

                if (toolsFragment.localAdapter != null)
                    toolsFragment.localAdapter.notifyDataSetChanged();
            // 15: same refresh, scrolled back to the top
            } else if (messageID.mType == 15) {
                toolsFragment.updatedTools.clear();
                toolsFragment.pendingTools.clear();
                toolsFragment.syncTools(
                        ToolItem.fromList(toolsFragment.remoteTools),
                        ToolItem.fromList(toolsFragment.cachedTools));

                ExpandableListView elv = (ExpandableListView) toolsFragment.toolsList
                        .getRefreshableView();
                // Type 15 differs from type 14 in two ways: it scrolls the expandable list to the
                // top, and it notifies the adapters before updating the button.
                elv.smoothScrollToPosition(0);

                if (toolsFragment.expandableAdapter != null)
                    toolsFragment.expandableAdapter.notifyDataSetChanged();

                if (toolsFragment.localAdapter != null)
                    toolsFragment.localAdapter.notifyDataSetChanged();

                if (toolsFragment.updatedTools.size() == 0
                        && !toolsFragment.editMode) {
                    if (null != toolsFragment.subscribeButton){
                        toolsFragment.subscribeButton.setEnabled(false);
                    }
                } else {
                    if (null != toolsFragment.subscribeButton){
                        toolsFragment.subscribeButton.setEnabled(true);
                    }
                }
            // 16: reload the first page
            } else if (messageID.mType == 16) {
                // Setting pageIndex back to 1 makes onToolListResult treat the reply as a refresh
                // rather than a load-more.
                toolsFragment.pageIndex = 1;

                NetworkService.getInstance().requestToolList("",
                        null, true, toolsFragment.pageIndex, toolsFragment.pageSize);
            }
        }
    }

    /**
     * request success: 1. refresh 2. load more
     */
    @Override
    public void onToolListResult(int tag, ArrayList<ToolVO> remoteTools,
                        ArrayList<ToolVO> remoteToolsTemp, int msgCode) {
        // A -61408 code adds a toast here. It also makes the pending-entry loops below return
        // early.
        switch (msgCode) {
            // request failed
            case -61408:
                ToastUtil.showToast(toolsFragment.getActivity(),
                        R.string.network_error_common);
                break;

            default:
                break;
        }

        toolsFragment.loadCompleteView.setVisibility(View.INVISIBLE);
        toolsFragment.loadCompleteHeader.setVisibility(View.INVISIBLE);

        // A reply counts as a refresh when the first page is current or the tag is not the
        // load-more tag. Only a load-more reply for a later page takes the append branch.
        if (toolsFragment.pageIndex == 1 || (toolsFragment.loadMoreResult != tag)) {
            // Both lists are kept on the fragment so that later loop-back messages can sync again
            // without a new request.
            toolsFragment.remoteTools = remoteTools;
            toolsFragment.cachedTools = remoteToolsTemp;

            // toolNames maps a request tag to a tool id. The reply for that tag deletes the tool's
            // local files when no other task conflicts, deletes its stored task, resets paging and
            // removes the entry.
            for (Map.Entry<Integer, String> ent : ToolsListFragment.toolNames.entrySet()) {
                if (ent.getKey() == tag) {
                    // On failure the dialog is dismissed and the whole method returns, so neither
                    // the lists nor the list widget are updated for this reply.
                    if (msgCode == -61408) {
                        if (toolsFragment.getActivity() != null) {
                            ((ActivityX1Base) toolsFragment.getActivity())
                                    .dismissDialog();
                        }

                        return;
                    }

                    ToolItem item = DownloadTaskDao.getTaskById(ent.getValue());
                    if (item.localPath != null) {
                        if (!DownloadTaskDao.hasConflictingTask(item)) {
                            Util.delAllFiles(item.localPath);
                        }
                    }

                    DownloadTaskDao.deleteTask(ent.getValue());
                    toolsFragment.pageIndex = 1;

                    ToolsListFragment.toolNames.remove(ent.getKey());
                }
            }

            // toolTitles also maps a request tag to a tool id. On success, the tool's pending mark
            // is reset through resetDelOrAdd, and its task is resumed unless its toolType is 2.
            for (Map.Entry<Integer, String> ent : ToolsListFragment.toolTitles.entrySet()) {
                if (ent.getKey() == tag) {
                    if (msgCode == -61408) {
                        if (toolsFragment.getActivity() != null) {
                            ((ActivityX1Base) toolsFragment.getActivity())
                                    .dismissDialog();
                        }

                        return;
                    }

                    DownloadTaskDao.resetDelOrAdd(ent.getValue());
                    if (DownloadTaskDao.getTaskById(ent.getValue()).toolVO.toolType != 2) {
                        DownloadTaskDao.resumeTask(ent.getValue());
                    }
                    toolsFragment.pageIndex = 1;

                    ToolsListFragment.toolTitles.remove(ent.getKey());
                }
            }
            toolsFragment.updatedTools.clear();
            toolsFragment.pendingTools.clear();
            toolsFragment.syncTools(ToolItem.fromList(remoteTools),
                    ToolItem.fromList(remoteToolsTemp));

            if (toolsFragment.updatedTools.size() == 0
                    && !toolsFragment.editMode) {

                if (null != toolsFragment.subscribeButton){
                    toolsFragment.subscribeButton.setEnabled(false);
                }

            } else {

                if (null != toolsFragment.subscribeButton){
                    toolsFragment.subscribeButton.setEnabled(true);
                }

            }

            // Group titles are rebuilt as dense indexes from 0. Updated tools only, or pending
            // tools only, give one group. Both give two groups, updated first. Neither gives no
            // groups. ToolExpandableAdapter relies on a count of 2 to map groups 0 and 1.
            toolsFragment.sparseNames.clear();

            int sparseIndex = 0;
            if (toolsFragment.updatedTools.size() > 0) {
                toolsFragment.sparseNames.append(sparseIndex++, "我的工具");

                if (toolsFragment.pendingTools.size() > 0)
                    toolsFragment.sparseNames.append(sparseIndex++, "未启用工具");
            } else {
                if (toolsFragment.pendingTools.size() > 0)
                    toolsFragment.sparseNames.append(sparseIndex++, "未启用工具");
            }

            // a full page means more may follow
            int size = remoteToolsTemp.size();
            // A full first page has 10 items and a full later page has 25. For example, 25 items
            // on page 3 passes true, while 24 items passes false.
            if (toolsFragment.pageIndex == 1
                    && size == 10) {
                toolsFragment.toolsList.onLoadingComplete(true);
            } else if (toolsFragment.pageIndex != 1
                    && size == 25) {
                toolsFragment.toolsList.onLoadingComplete(true);
            } else {
                toolsFragment.toolsList.onLoadingComplete(false);
            }

            toolsFragment.expandableAdapter.notifyDataSetChanged();
            toolsFragment.localAdapter.notifyDataSetChanged();

            // Each group is collapsed and then expanded again, so every group appears expanded
            // after the rebuild.
            for (int i = 0; i < toolsFragment.sparseNames.size(); i++) {
                ((ExpandableListView) (toolsFragment.toolsList.getRefreshableView()))
                        .collapseGroup(i);
                ((ExpandableListView) (toolsFragment.toolsList.getRefreshableView()))
                        .expandGroup(i);
            }

            if (toolsFragment.getActivity() != null) {
                ((ActivityX1Base) toolsFragment.getActivity()).dismissDialog();
            }

            // newer version of a tool whose package is still downloading
            Iterator<ToolItem> it = toolsFragment.updatedTools.iterator();
            // A confirm dialog through ToolUpgradeDialogListener is offered for an updated tool
            // that meets all of these: toolType 2, a newer version than its stored task, a stored
            // task still downloading (state 101), and a different link URL.
            while (it.hasNext()) {
                ToolItem tool = it.next();

                ToolItem existing = DownloadTaskDao.getTaskById(tool.toolId);
                if (existing.toolId.equals(tool.toolId)) {
                    if (tool.toolVO.toolType == 2) {
                        if (AppUtils.compareVersions(tool.version, existing.version) > 0) {
                            if (existing.state == 101) {

                                if (!existing.toolVO.linkUrl
                                        .equals(tool.toolVO.linkUrl)) {
                                    AlertHelper.showCallbackDialog(
                                            toolsFragment.getActivity(),
                                            0,
                                            R.string.tip,
                                            R.string.tool_downloading_old_err,
                                            0,
                                            R.string.sure,
                                            new ToolUpgradeDialogListener(this,
                                                    existing, tool));
                                } else {
                                    // When the link is unchanged the method returns, so the
                                    // remaining tools in updatedTools are not checked.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // load more list
            toolsFragment.cachedTools.addAll(remoteToolsTemp);
            // Load-more pages only extend cachedTools and pendingTools. updatedTools, the group
            // titles and the local adapter stay as they are.
            toolsFragment.pendingTools.addAll(ToolItem
                    .fromList(remoteToolsTemp));

            toolsFragment.expandableAdapter.notifyDataSetChanged();

            int size = remoteToolsTemp.size();
            if (toolsFragment.pageIndex == 1
                    && size == 10) {
                toolsFragment.toolsList.onLoadingComplete(true);
            } else if (toolsFragment.pageIndex != 1
                    && size == 25) {
                toolsFragment.toolsList.onLoadingComplete(true);
            } else {
                toolsFragment.toolsList.onLoadingComplete(false);
            }
        }
    }

    @Override
    public void onBannerLoaded(int tag, BannerVO bannerVO) {
        // Only the banner reply tagged with the fragment's statusCode is handled. A non-null
        // banner turns placeholderTool into a built-in entry with fixed text and toolCode 1, and
        // points DisclaimerFragment's default URL at the banner's action URL.
        if (toolsFragment.statusCode == tag) {
            if (bannerVO != null) {
                toolsFragment.placeholderTool.toolVO = new ToolVO();
                toolsFragment.placeholderTool.toolVO.name = "竞猜";
                toolsFragment.placeholderTool.toolVO.digest = "玩竞猜，赢大奖，玩的就是心跳";
                toolsFragment.placeholderTool.toolVO.toolCode = 1;

                DisclaimerFragment.defaultUrl = bannerVO.getActionUrl();

                // contains relies on ToolItem equality to keep repeated banner replies from adding
                // the placeholder twice.
                if (!toolsFragment.updatedTools
                        .contains(toolsFragment.placeholderTool))
                    toolsFragment.updatedTools
                            .add(toolsFragment.placeholderTool);
                toolsFragment.expandableAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLogin(int 标记id, User 用户资料) {
        // A login makes the fragment run onRefresh2.
        toolsFragment.onRefresh2();
    }
}
