// Stand-in for NetEase's task library (com.netease.task.TransactionEngine): runs begun
// transactions on a pool of worker threads and keeps the running ones by id for cancelling.
package com.netease.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TransactionEngine {
    /** Thread priority of the workers. */
    public static int Priority = Thread.NORM_PRIORITY;

    private final ExecutorService executor;
    private final Map<Integer, Transaction> running = new ConcurrentHashMap<Integer, Transaction>();
    private volatile DataChannel dataChannel;

    /** threadCount workers at threadPriority; they end when idle. */
    public TransactionEngine(final int threadPriority, int threadCount) {
        final AtomicInteger n = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threadCount, threadCount, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), r -> {
                    Thread t = new Thread(r, "transaction-" + n.incrementAndGet());
                    t.setPriority(threadPriority);
                    t.setDaemon(true);
                    return t;
                });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public void setDataChannel(DataChannel channel) {
        dataChannel = channel;
    }

    public DataChannel getDataChannel() {
        return dataChannel;
    }

    /** Queues the transaction (again, if it ran before) and returns its id. */
    public int beginTransaction(final Transaction t) {
        t.setTransactionEngine(this);
        running.put(t.getId(), t);
        executor.execute(() -> {
            if (!t.isCancel()) {
                t.onTransact();
            }
            // an AsyncTransaction ends with its reply; any other ends with its work
            if (!(t instanceof AsyncTransaction)) {
                t.doEnd();
            }
        });
        return t.getId();
    }

    public void cancelTransaction(int id) {
        Transaction t = running.remove(id);
        if (t != null) {
            t.cancel();
        }
    }

    void remove(Transaction t) {
        running.remove(t.getId(), t);
    }
}
