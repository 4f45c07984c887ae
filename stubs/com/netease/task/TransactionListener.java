// Stand-in for NetEase's task library (com.netease.task): receives what a transaction reports.
// what = message code (4097...) or error code, arg1 = the transaction's type, arg2 = its id.
package com.netease.task;

public interface TransactionListener {
    void onTransactionMessage(int what, int arg1, int arg2, Object obj);

    void onTransactionError(int what, int arg1, int arg2, Object obj);
}
