package com.netease.xone.gallery.detail;

import android.os.Handler;
import android.widget.Toast;

import com.netease.xone.app.XoneApp;
import com.netease.xone.xym.R;

import java.util.List;

import app.data.account.InfoTable;
import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.LoopBack;
import protocol.meta.PageParam;

/**
 * Network callbacks for the detail page. Most handlers act only on a transid this fragment issued,
 * and remove it from requestIds as they do. Late or foreign replies are ignored.
 */
class DetailResponseHandler extends ResponseDispatcher {
    final InfoDetailFragment fragment;
    
    DetailResponseHandler(InfoDetailFragment infoDetailFragment) {
        fragment = infoDetailFragment;
    }
    
    @Override
    public void onGetInfoError(int transid, int resultCode, String message) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            // Result code 8193 gets a different list error state from other failures.
            if (resultCode == 8193) {
                fragment.listView.U();
            } else {
                fragment.listView.T();
            }
        }
    }
    
    @Override
    public void onLoopBack(int transid, Object responseValue) {
        // Loopback type 2 redraws the detail already loaded; other types and a missing detail are
        // ignored.
        if (responseValue != null && (responseValue instanceof LoopBack)) {
            LoopBack mLoop = (LoopBack) responseValue;
            if (mLoop.mType == 2
                    && fragment.infoDetail != null) {
                InfoDetailFragment.showDetail(fragment, fragment.infoDetail);
            }
        }
    }
    
    @Override
    public void onGetListError(int transid, int resultCode, String message) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            // Reads the params of the tab shown now, not of the failed request. If the tab changes
            // before the error arrives, the branch taken can change.
            final PageParam pageParam = (PageParam) fragment.pageParams.get(fragment.currentIndex);
            // a failed "load more" keeps the list and only reports the error
            if (pageParam.maxTime > 0) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                fragment.listView.k(fragment.listView.W());
            } else {
                if (resultCode == 8193) {
                    fragment.listView.U();
                } else {
                    fragment.listView.T();
                }
            }
        }
    }
    
    @Override
    public void onGetAppInfo(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            if (responseValue != null
                    && (responseValue instanceof List<?>)) {
                final List<?> list = (List<?>) responseValue;
                // Only the first entry is kept; an empty list leaves appInfo unchanged.
                if (list.size() > 0) {
                    fragment.appInfo = (AppInfo) list.get(0);
                }
            }
        }
    }
    
    @Override
    public void onOtherResult(int transid, Object responseValue) {
    }
    
    @Override
    public void onPraiseError(int transid, int resultCode, String message) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            // praiseRequestId returns to -1 on both success and error.
            fragment.praiseRequestId = -1;
            fragment.hideWaiting();
            Toast.makeText(XoneApp.getAppContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onGetInfoDetail(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            if (responseValue != null
                    && (responseValue instanceof AppInfoDetail)) {
                final AppInfoDetail mInfo = (AppInfoDetail) responseValue;
                InfoDetailFragment.showDetail(fragment, mInfo);
            }
        }
    }
    
    @Override
    public void onDeleteError(int transid, int resultCode, String message) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            // When deleting the info itself fails, the pending marker is cleared so a later reply
            // is not taken for it.
            if (fragment.pendingCount == transid) {
                fragment.pendingCount = -1;
            }
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onGetList(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            // List data is applied after 100 ms on the current thread's looper.
            // DelayedRetryRunnable skips it if the fragment is gone by then.
            new Handler().postDelayed(new DelayedRetryRunnable(this, responseValue), 100);
        }
    }
    
    @Override
    public void onPraise(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            fragment.praiseRequestId = -1;
            fragment.hideWaiting();
            InfoDetailFragment.onPraiseChanged(fragment, responseValue);
        }
    }
    
    @Override
    public void onDeleteInfo(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            fragment.showToast(R.string.detail_delete_toast);
            // deleting the info itself closes the page, deleting a forward updates the list
            if (fragment.pendingCount == transid) {
                fragment.pendingCount = -1;
                InfoTable.deleteInfo(fragment.infoId);
                fragment.getActivity().finish();
            } else {
                // For a forward, shareTitle is read when the reply arrives. The action row is
                // keyed by the id stored in subtitles when the request was sent. The forward count
                // then drops by one.
                InfoTable.deleteInfo(fragment.shareTitle);
                InfoTable.deleteAction(14L, 2L,
                        fragment.subtitles.get(transid), fragment.infoId);
                fragment.infoDetail.setForwardCount(
                        fragment.infoDetail.getForwardCount() - 1);
                fragment.refreshCounts();
                InfoDetailFragment.getCountByType(fragment, fragment.currentIndex);
            }
        }
    }
    
    @Override
    public void onDeleteComment(int transid, Object responseValue) {
        if (fragment.requestIds.remove(Integer.valueOf(transid))) {
            fragment.showToast(R.string.detail_delete_toast);
            // The comment id comes from titles by transid, so several pending deletes each remove
            // their own comment. The comment count drops by one.
            InfoTable.deleteAction(14L, 1L,
                    fragment.titles.get(transid), fragment.infoId);
            fragment.infoDetail.setCommentCount(
                    fragment.infoDetail.getCommentCount() - 1);
            fragment.refreshCounts();
            InfoDetailFragment.getCountByType(fragment, fragment.currentIndex);
        }
    }
    
    @Override
    public void onCommentPublished(int transid, Object responseValue) {
        // No requestIds check here: comments published from anywhere arrive, and only those on
        // this info are applied. A comment that also produced a forward adds that forward.
        if (responseValue != null
                && (responseValue instanceof InfoComment)) {
            final InfoComment comment = (InfoComment) responseValue;
            if (comment.getInfo() != null
                    && fragment.infoId.equals(comment.getInfo().getInfoId())) {
                InfoDetailFragment.onCommentAdded(fragment, comment);
                if (comment.commentInfo != null) {
                    InfoDetailFragment.onForwardInfo(fragment, comment.commentInfo);
                }
            }
        }
    }
    
    @Override
    public void onInfoPublished(int transid, Object responseValue) {
        // This is also unfiltered by transid and is applied only while the fragment is resumed. A
        // forward with an attached comment adds both.
        if (responseValue != null
                && (responseValue instanceof AppInfo)
                && fragment.isResumed
                ) {
            final AppInfo info = (AppInfo) responseValue;
            InfoDetailFragment.onForwardInfo(fragment, info);
            if (info.infoComment != null) {
                InfoDetailFragment.onCommentAdded(fragment, info.infoComment);
            }
        }
    }
}
