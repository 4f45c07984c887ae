// Stand-in for NetEase's task library (com.netease.task.AsyncTransaction): a transaction whose
// onTransact sends a request through the engine's DataChannel. The channel's answer is wrapped in
// a NotifyTransaction, which runs on the engine and then calls onTransactionSuccess or
// onTransactionError.
package com.netease.task;

import java.util.List;

public abstract class AsyncTransaction extends Transaction {

    public AsyncTransaction(int type) {
        super(type);
    }

    protected abstract void onTransactionSuccess(int code, Object data);

    protected abstract void onTransactionError(int code, Object data);

    public void sendRequest(Object request) {
        sendRequest(request, this);
    }

    protected void sendRequest(Object request, AsyncTransaction transaction) {
        getTransactionEngine().getDataChannel().sendRequest(request, transaction);
    }

    /** Called by the channel with the reply. */
    public void onResponseSuccess(Object data) {
        deliver(createNotifyTransaction(data, NotifyTransaction.TYPE_SUCCESS, 0));
    }

    /** Called by the channel when the request failed with code. */
    public void onResponseError(int code, Object data) {
        deliver(createNotifyTransaction(data, NotifyTransaction.TYPE_ERROR, code));
    }

    private void deliver(NotifyTransaction n) {
        if (!isCancel()) {
            getTransactionEngine().beginTransaction(n);
        }
    }

    public NotifyTransaction createNotifyTransaction(Object data, int notifyType, int code) {
        return new NotifyTransaction(this, data, notifyType, code);
    }

    public NotifyTransaction createNotifyTransaction(List<AsyncTransaction> list, Object data, int notifyType,
            int code) {
        return new NotifyTransaction(list, data, notifyType, code);
    }

    void notifyResult(boolean success, int code, Object data, boolean end) {
        if (isCancel()) {
            return;
        }
        if (success) {
            onTransactionSuccess(code, data);
        } else {
            onTransactionError(code, data);
        }
        if (end) {
            doEnd();
        }
    }
}
