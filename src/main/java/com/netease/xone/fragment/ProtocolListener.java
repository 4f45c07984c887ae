/*
 * Receives network replies for InfoDetailFragment and turns them into fragment updates. mine
 * recognises replies to the fragment's own requests by removing the id from requestIds, so each
 * reply is handled once, and ids dropped elsewhere (as PraiseToastListener does) are ignored.
 * Comment, publish and vote or PK replies come from other screens, so they are matched by the info
 * or resource they concern rather than by id. Delete replies use counter and the textCache maps,
 * filled when the delete was sent, to tell the info itself apart from one of its forwards or
 * comments.
 */
package com.netease.xone.fragment;

import android.os.Handler;
import android.widget.Toast;

import app.data.account.InfoTable;

import com.netease.xone.xym.R;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.AppBlock;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.AppPk;
import protocol.meta.AppVote;
import protocol.meta.InfoComment;
import protocol.meta.PageParam;

/**
 * The replies InfoDetailFragment waits for: the info and its detail, the pages of comments, forwards
 * and praises, the praise toggle and the deletes (matched by request id); and the comments and
 * forwards posted on this info from the discuss screen (matched by the info).
 */
class ProtocolListener extends ResponseDispatcher {
    final InfoDetailFragment fragment;

    ProtocolListener(InfoDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Boxing the id makes remove act on the value, and the call returns true only for an id that
     * is still pending.
     */
    private boolean mine(int tid) {
        return fragment.requestIds.remove((Integer) tid);
    }

    private void showError(int code) {
        // Code 8193 gets the network-error view, and any other code gets the load-error view.
        if (code == 8193) {
            fragment.listView.showNetworkError();
        } else {
            fragment.listView.showLoadError();
        }
    }

    @Override
    public void onInfoListResult(int tid, Object data) {
        // Only the first item of a non-empty list is kept; an empty list leaves appInfo as it was.
        if (mine(tid) && data instanceof List && !((List<?>) data).isEmpty()) {
            fragment.appInfo = (AppInfo) ((List<?>) data).get(0);
        }
    }

    @Override
    public void onGetInfoDetail(int tid, Object data) {
        if (mine(tid)) {
            if (data instanceof AppInfoDetail) {
                fragment.updateDetail((AppInfoDetail) data);
            } else {
                // A reply of any other type is shown as a load error.
                fragment.listView.showLoadError();
            }
        }
    }

    @Override
    public void onInfoDetailError(int tid, int code, String message) {
        if (mine(tid)) {
            showError(code);
        }
    }

    @Override
    public void onGetList(int tid, final Object data) {
        if (mine(tid)) {
            // The page's rows are in the table now; the cursors take a moment to reload before the
            // counts of loaded rows are compared.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    // The fragment may be destroyed during the 100 ms wait, and its views are then
                    // left alone.
                    if (!fragment.destroyed) {
                        fragment.onListLoaded(data);
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onGetListError(int tid, int code, String message) {
        if (mine(tid)) {
            PageParam param = fragment.pageParams.get(fragment.currentTab);
            // A positive maxTime means an older page was being added, so the shown rows stay and
            // only a toast appears. A first page (maxTime -1, set by ListLoadMoreListener) gets
            // the error view instead.
            if (param.maxTime > 0) {
                Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
                // hasMore is passed back unchanged, so the list can try the older page again.
                fragment.listView.onLoadingComplete(fragment.listView.hasMore());
            } else {
                showError(code);
            }
        }
    }

    @Override
    public void onPraise(int tid, Object data) {
        if (mine(tid)) {
            // The id is cleared first, so a later cancel of the dialog finds no request to cancel.
            fragment.praiseRequestId = -1;
            fragment.dismissDialog();
            fragment.onPraiseChanged(data);
        }
    }

    @Override
    public void onPraiseError(int tid, int code, String message) {
        if (mine(tid)) {
            fragment.praiseRequestId = -1;
            fragment.dismissDialog();
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCommentAdded(int tid, Object data) {
        // Runs only once the detail is loaded, and only for a comment on this same info. A comment
        // that was also forwarded adds to both the comment list and the forward list.
        if (data instanceof InfoComment && fragment.detail != null) {
            InfoComment comment = (InfoComment) data;
            if (comment.getInfo() != null && fragment.infoId.equals(comment.getInfo().getInfoId())) {
                fragment.onCommentAdded(comment);
                if (comment.commentInfo != null) {
                    fragment.onForwardAdded(comment.commentInfo);
                }
            }
        }
    }

    @Override
    public void onInfoPublished(int tid, Object data) {
        // The mirror case: a forward of this info that also carried a comment adds to both lists.
        if (data instanceof AppInfo && fragment.detail != null) {
            AppInfo forward = (AppInfo) data;
            if (forward.getInfo() != null && fragment.infoId.equals(forward.getInfo().getInfoId())) {
                fragment.onForwardAdded(forward);
                if (forward.infoComment != null) {
                    fragment.onCommentAdded(forward.infoComment);
                }
            }
        }
    }

    @Override
    public void onInfoDeleted(int tid, Object data) {
        if (mine(tid)) {
            fragment.showToast(R.string.detail_delete_toast);
            // counter holds the id of the request deleting this info itself. A match removes the
            // info from the table and closes the screen.
            if (fragment.counter == tid) {
                fragment.counter = -1;
                InfoTable.removeInfo(fragment.infoId);
                fragment.getActivity().finish();
            } else {
                // Otherwise the tid belonged to a forward's delete. textCache2 gives the forward's
                // id, which is removed from the table, and the forward count drops by one.
                String forwardId = fragment.textCache2.get(tid);
                InfoTable.removeInfo(forwardId);
                InfoTable.deleteItems(14L, 2L, forwardId, fragment.infoId);
                fragment.detail.setForwardCount(fragment.detail.getForwardCount() - 1);
                fragment.refreshCounts();
                fragment.getCountForType(fragment.currentTab);
            }
        }
    }

    @Override
    public void onCommentDeleted(int tid, Object data) {
        if (mine(tid)) {
            fragment.showToast(R.string.detail_delete_toast);
            // textCache gives the id of the deleted comment for this tid.
            InfoTable.deleteItems(14L, 1L, fragment.textCache.get(tid), fragment.infoId);
            fragment.detail.setCommentCount(fragment.detail.getCommentCount() - 1);
            fragment.refreshCounts();
            fragment.getCountForType(fragment.currentTab);
        }
    }

    @Override
    public void onDeleteError(int tid, int code, String message) {
        if (mine(tid)) {
            // Clearing counter lets the info be deleted again.
            if (fragment.counter == tid) {
                fragment.counter = -1;
            }
            Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** A vote or PK taken on this screen comes back as it stands now: the detail shows its new counts. */
    @Override
    public void onCompleted(int tid, Object data) {
        AppInfoDetail detail = fragment.detail;
        // Any vote or PK reply is taken, because it is matched later by resource id and not by
        // tid.
        if (detail == null || !(data instanceof AppVote || data instanceof AppPk)) {
            return;
        }
        String resId = data instanceof AppVote ? ((AppVote) data).getResId() : ((AppPk) data).getResId();
        // Every block with the same resource id gets the new object, and so does the info's own
        // vote or PK. A result shown in both places therefore changes in both.
        if (detail.getbList() != null) {
            for (AppBlock block : detail.getbList()) {
                if (data instanceof AppVote && block.getVote() != null && resId.equals(block.getVote().getResId())) {
                    block.setVote((AppVote) data);
                } else if (data instanceof AppPk && block.getPk() != null && resId.equals(block.getPk().getResId())) {
                    block.setPk((AppPk) data);
                }
            }
        }
        AppInfo origin = detail.getInfo();
        if (origin != null && data instanceof AppVote && origin.getVote() != null
                && resId.equals(origin.getVote().getResId())) {
            origin.setVote((AppVote) data);
        } else if (origin != null && data instanceof AppPk && origin.getPk() != null
                && resId.equals(origin.getPk().getResId())) {
            origin.setPk((AppPk) data);
        }
        // The detail is redrawn even when no id matched.
        fragment.infoView.renderDetail(fragment.getActivity(), detail);
    }
}
