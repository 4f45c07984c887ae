// Stand-in for NetEase's service library (com.netease.service.BaseService): a request service
// that starts transactions on its data channel's engine, and holds the application context for
// code that has none at hand.
package com.netease.service;

import android.content.Context;

import com.netease.task.DataChannel;
import com.netease.task.Transaction;
import com.netease.task.TransactionEngine;

public class BaseService {
    private static Context serviceContext;

    private final TransactionEngine engine;

    public BaseService(DataChannel channel) {
        engine = channel.getTransactionEngine();
        engine.setDataChannel(channel);
    }

    public static void initServiceContext(Context context) {
        serviceContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getServiceContext() {
        return serviceContext;
    }

    /** Starts t and returns its id. */
    public int beginTransaction(Transaction t) {
        return engine.beginTransaction(t);
    }

    /** The transaction reports nothing more. */
    public void cancelTransaction(int id) {
        engine.cancelTransaction(id);
    }
}
