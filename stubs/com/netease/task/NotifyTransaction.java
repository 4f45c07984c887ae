// Stand-in for NetEase's task library (com.netease.task.NotifyTransaction): hands a reply to one
// AsyncTransaction or to a list of them. doBeforeTransact may rewrite the data and turn the
// notification into an error (type 1); with end false the transactions stay open.
package com.netease.task;

import java.util.Collections;
import java.util.List;

public class NotifyTransaction extends Transaction {
    public static final int TYPE_SUCCESS = 0;
    public static final int TYPE_ERROR = 1;

    private final List<AsyncTransaction> targets;
    private Object data;
    private int notifyType;
    private int code;
    private boolean end = true;

    public NotifyTransaction(AsyncTransaction transaction, Object data, int notifyType, int code) {
        this(Collections.singletonList(transaction), data, notifyType, code);
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public NotifyTransaction(List list, Object data, int notifyType, int code) {
        super(0);
        this.targets = list;
        this.data = data;
        this.notifyType = notifyType;
        this.code = code;
    }

    /** Runs before the targets are told. */
    public void doBeforeTransact() {
    }

    @Override
    public void onTransact() {
        doBeforeTransact();
        for (AsyncTransaction t : targets) {
            t.notifyResult(isSuccessNotify(), code, data, end);
        }
        doEnd();
    }

    public boolean isSuccessNotify() {
        return notifyType == TYPE_SUCCESS;
    }

    public Object getData() {
        return data;
    }

    public void resetData(Object data) {
        this.data = data;
    }

    public void setNotifyTypeAndCode(int notifyType, int code) {
        setNotifyTypeAndCode(notifyType, code, true);
    }

    /** end false keeps the transactions open (a re-login will run them again). */
    public void setNotifyTypeAndCode(int notifyType, int code, boolean end) {
        this.notifyType = notifyType;
        this.code = code;
        this.end = end;
    }
}
