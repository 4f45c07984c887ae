/*
 * Applies the network replies for one detail screen to the fragment that owns this callback. Each
 * handler first removes the request id from owner.requestIds; success means the fragment sent that
 * request itself and still wants the answer, so it shows toasts, closes the dialog or inserts
 * whole items. A reply whose id is not recorded, which includes one cancelled by
 * CancelRequestListener, is treated as news from elsewhere: for praise, comment and publish it
 * only moves a count on the loaded infoDetail, and only when the item refers to sourceId.
 * waitingForDetail links loading and praising: while it is set, a loaded detail leads straight to
 * doPraise, and a failed or empty one clears the flag and closes the dialog.
 */
package com.netease.xone.gallery.detail;

import android.widget.Toast;

import com.netease.xone.xym.R;

import java.util.List;

import protocol.ResponseDispatcher;
import protocol.meta.AppInfo;
import protocol.meta.AppInfoDetail;
import protocol.meta.InfoComment;
import protocol.meta.InfoPraise;
import protocol.meta.LoopBack;

class GalleryDetailCallback extends ResponseDispatcher {

    final GalleryDetailFragment owner;

    GalleryDetailCallback(GalleryDetailFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onInfoDetailError(int requestId, int errCode, String errMsg) {
        // Boxing the id makes this a removal by value, and it returns true only while the id is
        // still recorded, so each reply is acted on at most once.
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            owner.showToast(errMsg, Toast.LENGTH_SHORT);

            // The dialog is closed only when a praise was waiting on this detail; a plain detail
            // error just shows the toast.
            if (owner.waitingForDetail) {
                owner.waitingForDetail = false;
                owner.dismissDialog();
            }
        }
    }

    @Override
    public void onLoopBack(int requestId, Object attach) {
        // a loop-back of type 2 refreshes the current detail
        if ((attach != null) && (attach instanceof LoopBack)
                && ((LoopBack)attach).mType == 2) {
            // Redraws from the cached detail; a loop-back that arrives before any detail has
            // loaded does nothing.
            if (owner.infoDetail != null) {
                owner.onDetailLoaded(owner.infoDetail);
            }
        }
    }

    @Override
    public void onInfoListResult(int requestId, Object attach) {
        // attach: List<AppInfo>
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            // A null, non-list or empty payload leaves appInfo as it was; otherwise only the first
            // entry is kept, e.g. a list of three keeps element 0.
            List<AppInfo> list = (attach == null || (!(attach instanceof List<?>))) ? null : (List<AppInfo>)attach;
            if ((list != null) && (list.size() > 0)) {
                owner.appInfo = list.get(0);
            }
        }
    }

    @Override
    public void onGetInfoError(int requestId, int errCode, String errMsg) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            owner.showToast(errMsg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onGetInfoDetail(int requestId, Object attach) {
        // get app detail info
        // attach: AppInfoDetail
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            AppInfoDetail info = (attach == null || (!(attach instanceof AppInfoDetail))) ? null : (AppInfoDetail)attach;
            if (info != null) {
                // init view
                owner.onDetailLoaded(info);
                // While the flag is set, loading the detail is followed at once by doPraise; the
                // flag is not cleared on this path.
                if (owner.waitingForDetail) {
                    owner.doPraise();
                }
            } else {
                // Without a usable detail nothing can be praised, so the wait ends here and the
                // dialog is closed.
                if (owner.waitingForDetail) {
                    owner.waitingForDetail = false;
                    owner.dismissDialog();
                }
            }
        }
    }

    @Override
    public void onPraiseError(int requestId, int errCode, String errMsg) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            // Resetting praiseRequestId to -1 frees praise for another attempt, as a cancel does.
            owner.praiseRequestId = -1;
            owner.dismissDialog();
            owner.showToast(errMsg, Toast.LENGTH_SHORT);
        }
    }


    @Override
    public void onDeleteError(int requestId, int errCode, String errMsg) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            owner.showToast(errMsg, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Delete results need no action; only a delete error is reported.
     */
    public void onDeleteInfoResult(int requestId, Object attach) {
    }

    @Override
    public void onPraise(int requestId, Object attach) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            // praise product
            owner.praiseRequestId = -1;
            owner.dismissDialog();
            // The payload goes to onPraiseResult unchanged, after the dialog is closed.
            owner.onPraiseResult(attach);
        } else if ((owner.infoDetail != null) && (attach instanceof InfoPraise)
                && (((InfoPraise)attach).getInfo() != null)
                && owner.sourceId.equals(((InfoPraise)attach).getInfo().getInfoId())) {
            // modified count, when the praise is of this loaded info; a withdrawal (null) names no
            // info
            int curCount = owner.infoDetail.getPraiseCount();
            owner.praised = (attach != null);
            int delta = owner.praised ? 1 : -1;
            // A foreign praise of this info adds the delta, e.g. a count of 5 becomes 6.
            curCount += delta;
            owner.infoDetail.setPraiseCount(curCount);
            owner.refreshCounts();
        }
    }

    @Override
    public void onInfoDeleted(int requestId, Object attach) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            owner.showToast(R.string.detail_delete_toast);
        }
        // The count drops by one whether or not the request was this fragment's own, e.g. 3
        // becomes 2; a toast is shown only for an own request.
        owner.infoDetail.setForwardCount(owner.infoDetail.getForwardCount() - 1);
        owner.refreshCounts();
    }

    @Override
    public void onCommentDeleted(int requestId, Object attach) {
        if (owner.requestIds.remove(Integer.valueOf(requestId))) {
            owner.showToast(R.string.detail_delete_toast);
        }
        // As with deletion above, the comment count falls by one for every such reply, e.g. 4
        // becomes 3.
        owner.infoDetail.setCommentCount(owner.infoDetail.getCommentCount() - 1);
        owner.refreshCounts();
    }

    @Override
    public void onCommentAdded(int requestId, Object attach) {
        // The id is removed before the payload is checked, so it is used up even when the payload
        // is not an InfoComment.
        boolean hasResponse = owner.requestIds.remove(Integer.valueOf(requestId));
        if ((attach != null) && (attach instanceof InfoComment)) {
            InfoComment commentInfo = (InfoComment)attach;
            // Comments on any other info are ignored, whoever sent them.
            if ((commentInfo.getInfo() != null)
                    && owner.sourceId.equals(commentInfo.getInfo().getInfoId())) {
                if (hasResponse) {
                    // Own comments are inserted in full, together with any forward they carry.
                    // Comments made elsewhere only add one to the count, once the detail is loaded.
                    owner.onCommentAdded(commentInfo);
                    if (commentInfo.commentInfo != null) {
                        owner.onForwardAdded(commentInfo.commentInfo);
                    }
                } else if (owner.infoDetail != null) {
                    owner.infoDetail.setCommentCount(owner.infoDetail.getCommentCount() + 1);
                    owner.refreshCounts();
                }
            }
        }
    }

    @Override
    public void onInfoPublished(int requestId, Object attach) {
        // forward topic
        // attach: AppInfo
        boolean hasResponse = owner.requestIds.remove(Integer.valueOf(requestId));
        if ((attach != null) && (attach instanceof AppInfo)) {
            AppInfo forwardInfo = (AppInfo)attach;
            // An own publish is inserted without comparing its info with sourceId; only foreign
            // publishes are checked against it.
            if (hasResponse) {
                // add new forward info
                owner.onForwardAdded(forwardInfo);
            } else if ((owner.infoDetail != null) && (forwardInfo.getInfo() != null)
                    && owner.sourceId.equals(forwardInfo.getInfo().getInfoId())) {
                // modified forward count, when the forward is of this loaded info
                owner.infoDetail.setForwardCount(owner.infoDetail.getForwardCount() + 1);
                owner.refreshCounts();
            }

            // A forward may carry a comment, handled by the same rule: full insert for own
            // requests, count +1 otherwise when the comment is on this loaded info.
            if (forwardInfo.infoComment != null) {
                if (hasResponse) {
                    owner.onCommentAdded(forwardInfo.infoComment);
                } else if ((owner.infoDetail != null) && (forwardInfo.infoComment.getInfo() != null)
                        && owner.sourceId.equals(forwardInfo.infoComment.getInfo().getInfoId())) {
                    owner.infoDetail.setCommentCount(owner.infoDetail.getCommentCount() + 1);
                    owner.refreshCounts();
                }
            }
        }
    }

    /**
     * Results for the origin detail are ignored on this screen.
     */
    public void onOriginDetailResult(int requestId, Object attach) {
    }
}
