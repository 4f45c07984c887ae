/*
 * Receives network responses for the detail page and applies them to the InfoDetailFragment. Most
 * callbacks first remove the transaction id from the fragment's pending list and act only if it
 * was there. Because of this, responses to cancelled requests or other screens are dropped, and
 * each response is applied at most once. The maps filled by DeleteDialogListener and the
 * mPendingRespTotal marker let the delete callbacks tell what was deleted. Comment-added,
 * info-published and loop-back events skip the pending check. They filter instead on the info id,
 * on the resumed state or on the loop-back type.
 */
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

class DetailResponseHandler extends ResponseDispatcher {
    final InfoDetailFragment fragment;
    
    DetailResponseHandler(InfoDetailFragment infoDetailFragment) {
        fragment = infoDetailFragment;
    }
    
    @Override
    public void onGetInfoError(int transid, int resultCode, String message) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            // Result code 8193 shows the network error view; any other code shows the generic load
            // error.
            if (resultCode == 8193) {
                fragment.mLoadingListView.showNetworkError();
            } else {
                fragment.mLoadingListView.showLoadError();
            }
        }
    }
    
    @Override
    public void onLoopBack(int transid, Object responseValue) {
        if (responseValue != null && (responseValue instanceof LoopBack)) {
            LoopBack mLoop = (LoopBack) responseValue;
            // Type 2 only re-renders a detail that has already loaded. No request is tracked for
            // it, so there is no pending check.
            if (mLoop.mType == 2
                    && fragment.mInfoDetail != null) {
                fragment.showDetail(fragment.mInfoDetail);
            }
        }
    }
    
    @Override
    public void onGetListError(int transid, int resultCode, String message) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            // The page parameters belong to the tab currently shown, not necessarily to the tab
            // that sent the failed request.
            final PageParam pageParam = (PageParam) fragment.mPageParams.get(fragment.mCurrentIndex);
            // a failed "load more" keeps the list and only reports the error
            if (pageParam.maxTime > 0) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                fragment.mLoadingListView.onLoadingComplete(fragment.mLoadingListView.hasMore());
            } else {
                if (resultCode == 8193) {
                    fragment.mLoadingListView.showNetworkError();
                } else {
                    fragment.mLoadingListView.showLoadError();
                }
            }
        }
    }
    
    @Override
    public void onInfoListResult(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            if (responseValue != null
                    && (responseValue instanceof List<?>)) {
                final List<?> list = (List<?>) responseValue;
                if (list.size() > 0) {
                    // Only the first element of the result list is kept.
                    fragment.mInfo = (AppInfo) list.get(0);
                }
            }
        }
    }
    
    public void onOtherResult(int transid, Object responseValue) {
    }
    
    @Override
    public void onPraiseError(int transid, int resultCode, String message) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            // Resetting to -1 marks that no praise request is in flight, whether the praise
            // succeeded or failed.
            fragment.mPraiseReqId = -1;
            fragment.dismissDialog();
            Toast.makeText(XoneApp.getInstance(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onGetInfoDetail(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            if (responseValue != null
                    && (responseValue instanceof AppInfoDetail)) {
                final AppInfoDetail mInfo = (AppInfoDetail) responseValue;
                fragment.showDetail(mInfo);
            }
        }
    }
    
    @Override
    public void onDeleteError(int transid, int resultCode, String message) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            if (fragment.mPendingRespTotal == transid) {
                fragment.mPendingRespTotal = -1;
            }
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onGetList(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            // The list is handed over 100 ms later through a Handler bound to the calling thread's
            // looper. DelayedRetryRunnable checks that the fragment still exists at that point.
            new Handler().postDelayed(new DelayedRetryRunnable(this, responseValue), 100);
        }
    }
    
    @Override
    public void onPraise(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            fragment.mPraiseReqId = -1;
            fragment.dismissDialog();
            fragment.onPraiseChanged(responseValue);
        }
    }
    
    @Override
    public void onInfoDeleted(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            fragment.showToast(R.string.detail_delete_toast);
            // deleting the info itself closes the page, deleting a forward updates the list
            if (fragment.mPendingRespTotal == transid) {
                fragment.mPendingRespTotal = -1;
                InfoTable.removeInfo(fragment.mInfoId);
                fragment.getActivity().finish();
            } else {
                InfoTable.removeInfo(fragment.mShareTitle);
                // The forward id is looked up by transaction in mSubtitles, which
                // DeleteDialogListener filled when it sent the request.
                InfoTable.deleteItems(14L, 2L,
                        fragment.mSubtitles.get(transid), fragment.mInfoId);
                // The count is lowered locally rather than reloaded, then the tab counts are
                // redrawn and the current tab's count is read again.
                fragment.mInfoDetail.setForwardCount(
                        fragment.mInfoDetail.getForwardCount() - 1);
                fragment.refreshCounts();
                fragment.getCountByType(fragment.mCurrentIndex);
            }
        }
    }
    
    @Override
    public void onCommentDeleted(int transid, Object responseValue) {
        if (fragment.mPendingRespList.remove(Integer.valueOf(transid))) {
            fragment.showToast(R.string.detail_delete_toast);
            // The comment id comes from mTitles under the same transaction id that
            // DeleteDialogListener stored.
            InfoTable.deleteItems(14L, 1L,
                    fragment.mTitles.get(transid), fragment.mInfoId);
            fragment.mInfoDetail.setCommentCount(
                    fragment.mInfoDetail.getCommentCount() - 1);
            fragment.refreshCounts();
            fragment.getCountByType(fragment.mCurrentIndex);
        }
    }
    
    @Override
    public void onCommentAdded(int transid, Object responseValue) {
        if (responseValue != null
                && (responseValue instanceof InfoComment)) {
            final InfoComment comment = (InfoComment) responseValue;
            // Comments on other infos are ignored. A comment that also carries a forwarded info
            // adds that info to the forward list.
            if (comment.getInfo() != null
                    && fragment.mInfoId.equals(comment.getInfo().getInfoId())) {
                fragment.onCommentAdded(comment);
                if (comment.commentInfo != null) {
                    fragment.onForwardInfo(comment.commentInfo);
                }
            }
        }
    }
    
    @Override
    public void onInfoPublished(int transid, Object responseValue) {
        // Publishing is accepted only while the fragment is resumed. A published info that carries
        // a comment updates both the forward and the comment lists.
        if (responseValue != null
                && (responseValue instanceof AppInfo)
                && fragment.mIsResumed
                ) {
            final AppInfo info = (AppInfo) responseValue;
            fragment.onForwardInfo(info);
            if (info.infoComment != null) {
                fragment.onCommentAdded(info.infoComment);
            }
        }
    }
}
