// Stands in for Volley's RequestQueue: a cache thread and a network thread over an HTTP stack.
package com.mopub.volley;

import android.os.Handler;
import android.os.Looper;

import app.volley.worker.TagRequestFilter;

import com.mopub.volley.toolbox.BaseHttpStack;
import com.mopub.volley.toolbox.ByteArrayPool;
import com.mopub.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/** Runs added requests: answered from the cache of earlier results, else fetched; results reach the main thread. */
public class RequestQueue {
    /** Picks requests to cancel. */
    public interface RequestFilter {
        boolean apply(Request<?> request);
    }

    final Set<Request<?>> current = new HashSet<>();
    final Map<String, Response<?>> cache = new ConcurrentHashMap<>();
    final BlockingQueue<Request<?>> cacheQueue = new LinkedBlockingQueue<>();
    final BlockingQueue<Request<?>> networkQueue = new LinkedBlockingQueue<>();
    final ExecutorDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    final ByteArrayPool pool = new ByteArrayPool(64 * 1024);
    final BaseHttpStack stack;

    /** Starts the queue's threads; they are daemons. */
    public RequestQueue(BaseHttpStack stack) {
        // Threads start here, with only one network thread, while Volley's queue waits for start()
        // and by default runs four network dispatchers.
        this.stack = stack;
        new CacheDispatcher(this).start();
        Thread network = new Thread(this::network, "volley-network");
        network.setDaemon(true);
        network.start();
    }

    public <T> Request<T> add(Request<T> request) {
        request.queue = this;
        synchronized (current) {
            current.add(request);
        }
        cacheQueue.add(request);
        return request;
    }

    public void cancelAll(RequestFilter filter) {
        synchronized (current) {
            for (Request<?> request : current) {
                if (filter.apply(request)) {
                    request.cancel();
                }
            }
        }
    }

    public void cancelAll(Object tag) {
        cancelAll(new TagRequestFilter(this, tag));
    }

    void finish(Request<?> request) {
        synchronized (current) {
            current.remove(request);
        }
    }

    /** The network thread: fetches each request, caches a success and posts the outcome. */
    private void network() {
        try {
            while (true) {
                Request<?> request = networkQueue.take();
                if (request.isCanceled()) {
                    request.finish("canceled-in-network");
                    continue;
                }
                Response<?> response;
                try {
                    HttpResponse http = stack.executeRequest(request, Collections.emptyMap());
                    byte[] body = read(http.getContent(), http.getContentLength());
                    response = http.getStatusCode() / 100 == 2 ? request.parse(http, body)
                            : Response.error(new VolleyError("HTTP " + http.getStatusCode()));
                } catch (Exception e) {
                    response = Response.error(new VolleyError(e));
                }
                if (response.error == null) {
                    // Every success is cached by url alone, with no expiry, while Volley honours
                    // shouldCache() and the response's cache headers.
                    cache.put(request.getUrl(), response);
                }
                delivery.post(request, response);
            }
        } catch (InterruptedException e) {
            // the thread ends
        }
    }

    /** Reads a body whole through pooled buffers, the first sized by the announced length. */
    private byte[] read(InputStream in, int length) throws IOException {
        if (in == null) {
            return new byte[0];
        }
        byte[] buf = pool.getBuf(length > 0 ? length : 256);
        int count = 0;
        try {
            for (int n; (n = in.read(buf, count, buf.length - count)) != -1; ) {
                count += n;
                if (count == buf.length) {
                    byte[] bigger = pool.getBuf(count * 2);
                    System.arraycopy(buf, 0, bigger, 0, count);
                    pool.returnBuf(buf);
                    buf = bigger;
                }
            }
            return Arrays.copyOf(buf, count);
        } finally {
            pool.returnBuf(buf);
            in.close();
        }
    }
}
