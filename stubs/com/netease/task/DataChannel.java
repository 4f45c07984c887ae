// Stand-in for NetEase's task library (com.netease.task): the transport an AsyncTransaction sends
// its request through. The channel answers with transaction.onResponseSuccess(data) or
// transaction.onResponseError(code, data), on any thread.
package com.netease.task;

public interface DataChannel {
    TransactionEngine getTransactionEngine();

    void sendRequest(Object request, AsyncTransaction transaction);
}
