// Stands in for Volley's CacheDispatcher: answers requests from the queue's cache, hands the rest to the network queue.
package com.mopub.volley;

import app.volley.worker.CachePutTask;

import java.util.concurrent.BlockingQueue;

/** The cache thread of a {@link RequestQueue}. */
public class CacheDispatcher extends Thread {
    final RequestQueue queue;

    CacheDispatcher(RequestQueue queue) {
        super("volley-cache");
        this.queue = queue;
        setDaemon(true);
    }

    /** The network queue that misses are put on. */
    public static BlockingQueue<Request<?>> a(CacheDispatcher dispatcher) {
        return dispatcher.queue.networkQueue;
    }

    @Override
    public void run() {
        try {
            while (true) {
                Request<?> request = queue.cacheQueue.take();
                Response<?> cached = queue.cache.get(request.getUrl());
                if (request.isCanceled()) {
                    request.finish("canceled-in-cache");
                } else if (cached != null) {
                    queue.delivery.post(request, cached);
                } else {
                    new CachePutTask(this, request).run();
                }
            }
        } catch (InterruptedException e) {
            // the thread ends
        }
    }
}
