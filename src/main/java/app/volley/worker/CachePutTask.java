/*
 * Passes the request to put on whatever CacheDispatcher.a returns for the stored dispatcher, then
 * returns.
 */
package app.volley.worker;

import com.mopub.volley.CacheDispatcher;
import com.mopub.volley.Request;

public class CachePutTask implements Runnable {
    public final CacheDispatcher cacheDispatcher;
    public final Request request;

    public CachePutTask(CacheDispatcher cacheDispatcher, Request request) {
        this.cacheDispatcher = cacheDispatcher;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            CacheDispatcher.a(cacheDispatcher).put(request);
        } catch (InterruptedException e) {
            // run cannot throw the checked exception, so re-setting the interrupt flag keeps the
            // interruption visible to code on this thread.
            Thread.currentThread().interrupt();
        }
    }
}
