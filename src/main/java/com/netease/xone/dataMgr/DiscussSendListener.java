/*
 * Routes network callbacks for one DataManager2 send back to that sender. Upload completions are
 * matched against the sender's audio and content task ids, stored into it, and followed by
 * sender.run() to continue the send. Upload errors stop the send with a failure message chosen by
 * discussInfo.infoType. Discuss, comment and forward results are matched against
 * sender.pendingIds, so only tasks the sender registered produce toasts, and each does so at most
 * once.
 */
package com.netease.xone.dataMgr;

import app.BaseApplication;
import com.netease.xone.xym.R;

import app.data.account.FeatureFlags;

import protocol.ResponseDispatcher;

class DiscussSendListener extends ResponseDispatcher{
    /**
     * This listener both reads and writes the sender's task ids, stored values, upload type and
     * pending set, so the sender's fields are shared mutable state.
     */
    final DataManager2 sender;

    DiscussSendListener(DataManager2 sender) {
        this.sender = sender;
    }
    @Override
    public void onUploadSuccess(int taskId, Object localId) {
        // Resetting a matched task id to -1 means a repeated callback for the same id no longer
        // matches. Ids that match neither slot are ignored.
        if (sender.audioTaskId == taskId) {
            sender.audioTaskId = -1;
            sender.audioPath = (String)localId;
            // uploadType is set before run() so that run() can read which stage just finished.
            sender.uploadType = DataType.AUDIO;
            sender.run();
            return;
        } else if (sender.contentTaskId == taskId) {
            sender.contentTaskId = -1;
            sender.contentText = (String)localId;
            sender.uploadType = DataType.CONTENT;
            sender.run();
            return;
        }
    }
    @Override
    public void onUploadError(int taskId, int code, String msg) {
        // failed stays true only when the id belongs to one of the sender's two upload slots.
        // Errors for any other task fall through silently.
        boolean failed = true;
        if (sender.audioTaskId == taskId) {
            sender.audioTaskId = -1;
        } else if (sender.contentTaskId == taskId) {
            sender.contentTaskId = -1;
        } else {
            failed = false;
        }

        // run() is not called on this path, so the send does not continue past a failed upload. An
        // infoType other than 110, 111, 112 or 212 gets no message.
        if (failed) {
            FeatureFlags.saveInfo(sender.discussInfo);
            if (sender.discussInfo.infoType == 110)
                sender.showFailMessage(BaseApplication.getInstance().getString(R.string.discuss_msg_fail));
            else if (sender.discussInfo.infoType == 111)
                sender.showFailMessage(BaseApplication.getInstance().getString(R.string.discuss_comment_fail));
            else if (sender.discussInfo.infoType == 112)
                sender.showFailMessage(BaseApplication.getInstance().getString(R.string.discuss_forward_fail));
            else if (sender.discussInfo.infoType == 212)
                sender.showFailMessage(BaseApplication.getInstance().getString(R.string.discuss_help_fail));
        }
    }
    @Override
    public void onDiscussError(int taskId, int code, String msg) {
        // remove returns true only if the id was pending. This both filters out other tasks and
        // consumes the id, so a duplicate callback shows nothing; boxing the id makes this a
        // removal by value.
        if (sender.pendingIds.remove(Integer.valueOf(taskId))) {
            // Code 8193 picks the network string and 25090 the content string, and any other code
            // falls back to the generic failure string. In every case only infoType 110 and 212
            // produce a toast.
            if (code == 8193) {
                if (sender.discussInfo.infoType == 110)
                    sender.showErrorToast(R.string.discuss_msg_network_err);
                else if (sender.discussInfo.infoType == 212)
                    sender.showErrorToast(R.string.discuss_help_network_err);
            } else if (code == 25090) {
                if (sender.discussInfo.infoType == 110)
                    sender.showErrorToast(R.string.discuss_msg_content_err);
                else if (sender.discussInfo.infoType == 212)
                    sender.showErrorToast(R.string.discuss_help_content_err);
            }
            else {
                if (sender.discussInfo.infoType == 110)
                    sender.showErrorToast(R.string.discuss_msg_fail);
                else if (sender.discussInfo.infoType == 212)
                    sender.showErrorToast(R.string.discuss_help_fail);
            }
        }
    }

    @Override
    public void onCommentError(int taskId, int code, String msg) {
        // Unlike onDiscussError, there is no infoType check here, so a matched comment task always
        // shows a toast.
        if(sender.pendingIds.remove(Integer.valueOf(taskId))){
            if (code == 8193)
                sender.showErrorToast(R.string.discuss_comment_network_err);
            else if (code == 25090)
                sender.showErrorToast(R.string.discuss_comment_content_err);
            else sender.showErrorToast(R.string.discuss_comment_fail);
        }
    }

    @Override
    public void onForwardError(int taskId, int code, String msg) {
        if(sender.pendingIds.remove(Integer.valueOf(taskId))){
            if (code == 8193)
                sender.showErrorToast(R.string.discuss_forward_network_err);
            else if (code == 25090)
                sender.showErrorToast(R.string.discuss_forward_content_err);
            else sender.showErrorToast(R.string.discuss_forward_fail);
        }
    }
    @Override
    public void onCommentAdded(int taskId, Object localId) {
        if (sender.pendingIds.remove(Integer.valueOf(taskId)))
            sender.showSuccessToast(R.string.discuss_comment_ok);
    }

    /**
     * A published info reports success through the forward success string.
     */
    @Override
    public void onInfoPublished(int taskId, Object localId) {
        if (sender.pendingIds.remove(Integer.valueOf(taskId)))
            sender.showSuccessToast(R.string.discuss_forward_ok);
    }

    @Override
    public void onInfoAdded(int taskId, Object localId) {
        if (sender.pendingIds.remove(Integer.valueOf(taskId))) {
            if (sender.discussInfo.infoType == 110)
                sender.showSuccessToast(R.string.discuss_msg_ok);
            else if (sender.discussInfo.infoType == 212)
                sender.showSuccessToast(R.string.discuss_help_ok);
        }
    }}
