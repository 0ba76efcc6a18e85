package app.volley.worker;

import com.mopub.volley.Request;

/**
 * Runnable that records a key and length on the request's object and then finishes it.
 */
public class CacheAddTask implements Runnable {
    public final String key;
    public final long length;
    public final Request request;

    public CacheAddTask(Request request, String key, long length) {
        this.request = request;
        this.key = key;
        this.length = length;
    }

    @Override
    public void run() {
        // The add must happen before finish so the entry is recorded while the request is still
        // open.
        Request.a(request).add(this.key, this.length);
        Request.a(request).finish(request.toString());
    }
}
