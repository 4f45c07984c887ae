// Stand-in for NetEase's task library (com.netease.task.Transaction): one unit of work with an id
// and a type, run by a TransactionEngine, reporting to its TransactionListener. A cancelled
// transaction reports nothing more.
package com.netease.task;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Transaction {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id = NEXT_ID.getAndIncrement();
    private final int type;
    private volatile TransactionListener listener;
    private volatile TransactionEngine engine;
    private volatile boolean cancelled;

    public Transaction(int type) {
        this.type = type;
    }

    /** The work; runs on one of the engine's threads. */
    public abstract void onTransact();

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setListener(TransactionListener listener) {
        this.listener = listener;
    }

    public TransactionEngine getTransactionEngine() {
        return engine;
    }

    void setTransactionEngine(TransactionEngine engine) {
        this.engine = engine;
    }

    public void cancel() {
        cancelled = true;
        doEnd();
    }

    public boolean isCancel() {
        return cancelled;
    }

    /** Marks the transaction finished; the engine forgets it. */
    public void doEnd() {
        if (engine != null) {
            engine.remove(this);
        }
    }

    public void notifyMessage(int msgCode, Object data) {
        TransactionListener l = listener;
        if (!cancelled && l != null) {
            l.onTransactionMessage(msgCode, type, id, data);
        }
    }

    public void notifyError(int errCode, Object data) {
        notifyError(errCode, type, id, data);
    }

    public void notifyError(int errCode, int arg1, int arg2, Object data) {
        TransactionListener l = listener;
        if (!cancelled && l != null) {
            l.onTransactionError(errCode, arg1, arg2, data);
        }
    }
}
