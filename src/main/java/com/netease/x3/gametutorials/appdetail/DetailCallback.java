/*
 * Applies server and event responses to the info detail screen held in fragment, reading and
 * updating that fragment's fields directly. Most handlers first remove the request id from
 * fragment.requestIds and ignore the response if it was not there, so each tracked response is
 * handled at most once and responses to other screens' requests are dropped. onInfoPublished,
 * onCommentAdded, onLoopBack and onCompleted skip that check and filter by payload type, info id
 * or resource id instead. Page results are not applied at once but handed to a DetailRefreshTask
 * that runs 100 ms later.
 */
package com.netease.x3.gametutorials.appdetail;

import android.os.Handler;
import android.widget.Toast;

import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.InfoTable;
import protocol.ResponseDispatcher;
import protocol.meta.AppBlock;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppPk;
import protocol.meta.AppVote;
import protocol.meta.AppWare;
import protocol.meta.InfoComment;
import protocol.meta.LoopBack;
import protocol.meta.PageParam;

class DetailCallback extends ResponseDispatcher {

    /**
     * The screen every handler reads and mutates; this callback keeps no state of its own.
     */
    final InfoDetailFragment fragment;

    DetailCallback(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInfoListResult(int requestId, Object data) {
        // The boxed Integer makes the id match by value, never as a position; false means the
        // request is not tracked here.
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        if (data != null && data instanceof List<?>) {
            // Only the first element is kept, and an empty list leaves fragment.info as it was.
            List<AppInfo> result = (List<AppInfo>) data;
            if (result.size() > 0) {
                fragment.info = result.get(0);
            }
        }
    }

    @Override
    public void onGetInfoDetail(int requestId, Object data) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        if (data != null && data instanceof AppInfoDetail) {
            fragment.showDetail((AppInfoDetail) data);
        }
    }

    @Override
    public void onGetList(int requestId, Object data) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        // new Handler() binds to the calling thread's Looper, so the page data is applied there
        // after 100 ms, and only if the fragment has not been destroyed by then.
        new Handler().postDelayed(new DetailRefreshTask(this, data), 100);
    }

    @Override
    public void onInfoPublished(int requestId, Object data) {
        // No request-id check, so any published info is taken, but only while the fragment is
        // resumed.
        if (data != null && data instanceof AppInfo && fragment.resumed) {
            AppInfo info = (AppInfo) data;
            fragment.cacheForward(info);
            if (info.infoComment != null) {
                fragment.cacheComment(info.infoComment);
                // The comment is cached separately and then detached from the info.
                info.infoComment = null;
            }
        }
    }

    @Override
    public void onCommentDeleted(int requestId, Object data) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        fragment.showToast(R.string.detail_delete_toast);
        // Local rows are removed using the tab title stored under this request id; the comment
        // count then drops by one and the tabs are redrawn.
        InfoTable.deleteItems(14L, 1L, (String) fragment.tabTitles.get(requestId), fragment.infoId);
        fragment.detail.setCommentCount(fragment.detail.getCommentCount() - 1);
        fragment.refreshTabCounts();
        fragment.refreshTab(fragment.currentTab);
    }

    @Override
    public void onInfoDeleted(int requestId, Object data) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        fragment.showToast(R.string.detail_delete_toast);
        // pageIndex holds the request id of a delete of the shown info itself; a match resets it
        // to -1, removes the info locally and closes the activity.
        if (fragment.pageIndex == requestId) {
            // delete info itself
            fragment.pageIndex = -1;
            InfoTable.removeInfo(fragment.infoId);
            fragment.getActivity().finish();
        } else {
            // delete a forward of the info
            InfoTable.removeInfo(fragment.summary);
            // Forward deletes look up the key in tabSubtitles by request id, then decrement the
            // forward count.
            InfoTable.deleteItems(14L, 2L, (String) fragment.tabSubtitles.get(requestId), fragment.infoId);
            fragment.detail.setForwardCount(fragment.detail.getForwardCount() - 1);
            fragment.refreshTabCounts();
            fragment.refreshTab(fragment.currentTab);
        }
    }

    @Override
    public void onInfoDetailError(int requestId, int errorCode, String errorMessage) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }
        // Error code 8193 shows the no-content view; any other code shows the load-error view.
        if (errorCode == 8193) {
            fragment.listView.showNoContent();
        } else {
            fragment.listView.showLoadError();
        }
    }

    @Override
    public void onCommentAdded(int requestId, Object data) {
        if (data == null || !(data instanceof InfoComment)) {
            return;
        }

        InfoComment fakeItem = (InfoComment) data;
        // Comments on other infos are ignored: the comment's info must exist and carry the same
        // infoId as this screen.
        if (fakeItem.getInfo() == null || !fragment.infoId.equals(fakeItem.getInfo().getInfoId())) {
            return;
        }

        fragment.cacheComment(fakeItem);
        if (fakeItem.commentInfo != null) {
            // add the attached info to the list if available.
            fragment.cacheForward(fakeItem.commentInfo);
            fakeItem.commentInfo = null;
        }
    }

    @Override
    public void onLoopBack(int requestId, Object data) {
        // Only a LoopBack with mType 2 re-renders, and only once a detail has been loaded.
        if (data != null && data instanceof LoopBack && 2 == ((LoopBack) data).mType
                && fragment.detail != null) {
            fragment.showDetail(fragment.detail);
        }
    }

    @Override
    public void onGetListError(int requestId, int errorCode, String errorMessage) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }
        // With a positive maxTime on the current tab's page params, the error is only toasted and
        // the list keeps its content with its current load state re-applied; otherwise the whole
        // list shows the no-content or error view.
        if (((PageParam) fragment.pageParams.get(fragment.currentTab)).maxTime > 0) {
            Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
            fragment.listView.setLoadState(fragment.listView.getLoadState());
        } else {
            if (errorCode == 8193) {
                fragment.listView.showNoContent();
            } else {
                fragment.listView.showLoadError();
            }
        }
    }

    @Override
    public void onCompleted(int requestId, Object data) {
        // A ware update is applied only if its resId equals that of the detail's current ware, and
        // the header is then redrawn.
        if (data != null && data instanceof AppWare && fragment.detail != null
                && fragment.detail.getWare() != null) {
            AppWare ware = (AppWare) data;
            if (fragment.detail.getWare().getResId().equals(ware.getResId())) {
                fragment.detail.setWare(ware);
                if (fragment.headerItemView != null) {
                    fragment.headerItemView.renderDetail(fragment.getActivity(), fragment.detail);
                }
            }
        } else if (data != null && data instanceof AppVote && fragment.detail != null) {
            AppVote voteUpdated = (AppVote) data;
            if (fragment.detail.getbList() != null) {
                int idx = 0;
                // Only the first block whose vote has the same resId is replaced; idx tracks that
                // block's position for the set call.
                for (AppBlock b : fragment.detail.getbList()) {
                    if (b.getVote() != null && voteUpdated.getResId().equals(b.getVote().getResId())) {
                        fragment.detail.getbList().get(idx).setVote(voteUpdated);
                        if (fragment.headerItemView != null) {
                            fragment.headerItemView.renderDetail(fragment.getActivity(), fragment.detail);
                        }
                        break;
                    }
                    idx++;
                }
            }
            // The info's own vote is checked as well, so one update can redraw the header twice.
            AppInfo originInfo = fragment.detail.getInfo();
            if (originInfo != null && originInfo.getVote() != null
                    && originInfo.getVote().getResId().equals(voteUpdated.getResId())) {
                originInfo.setVote(voteUpdated);
                if (fragment.headerItemView != null) {
                    fragment.headerItemView.renderDetail(fragment.getActivity(), fragment.detail);
                }
            }
        } else if (data != null && data instanceof AppPk && fragment.detail != null) {
            AppPk voteUpdated = (AppPk) data;
            if (fragment.detail.getbList() != null) {
                int idx = 0;
                // Same matching as for votes, applied to AppPk entries.
                for (AppBlock b : fragment.detail.getbList()) {
                    if (b.getPk() != null && voteUpdated.getResId().equals(b.getPk().getResId())) {
                        fragment.detail.getbList().get(idx).setPk(voteUpdated);
                        if (fragment.headerItemView != null) {
                            fragment.headerItemView.renderDetail(fragment.getActivity(), fragment.detail);
                        }
                        break;
                    }
                    idx++;
                }
            }
            AppInfo originInfo = fragment.detail.getInfo();
            if (originInfo != null && originInfo.getPk() != null
                    && originInfo.getPk().getResId().equals(voteUpdated.getResId())) {
                originInfo.setPk(voteUpdated);
                if (fragment.headerItemView != null) {
                    fragment.headerItemView.renderDetail(fragment.getActivity(), fragment.detail);
                }
            }
        }
    }

    @Override
    public void onPraiseError(int requestId, int errorCode, String errorMessage) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        // -1 marks that no praise request is in flight before the praise state is redrawn.
        fragment.praiseRequestId = -1;
        fragment.refreshPraiseState();
        Toast.makeText(XoneApp.getInstance(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPraise(int requestId, Object data) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        fragment.praiseRequestId = -1;
        fragment.refreshPraiseState();
        fragment.onPraiseResult(data);
    }

    @Override
    public void onDeleteError(int requestId, int errorCode, String errorMessage) {
        if (!fragment.requestIds.remove(Integer.valueOf(requestId))) {
            return;
        }

        // A failed delete of the info itself clears the pending marker; a failed forward delete
        // only shows the toast.
        if (fragment.pageIndex == requestId) {
            fragment.pageIndex = -1;
        }
        Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }
}
