package app.volley.worker;

import com.mopub.volley.Request;

/**
 * Runnable that adds a marker, with its thread id, to the request's event log and then finishes
 * the log.
 */
public class CacheAddTask implements Runnable {
    public final String marker;
    public final long threadId;
    public final Request request;

    public CacheAddTask(Request request, String marker, long threadId) {
        this.request = request;
        this.marker = marker;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        // The add must happen before finish so the entry is recorded while the request is still
        // open.
        Request.a(request).add(this.marker, this.threadId);
        Request.a(request).finish(request.toString());
    }
}
