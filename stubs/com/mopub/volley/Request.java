// Stands in for Volley's Request: a url with its listeners, tag, cancel flag and marker log.
package com.mopub.volley;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.volley.worker.CacheAddTask;

import com.mopub.volley.toolbox.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/** One fetch of a url; subclasses turn the response body into their result. */
public abstract class Request<T> {
    final String url;
    final Response.Listener<T> listener;
    final Response.ErrorListener errorListener;
    final MarkerLog markerLog = new MarkerLog();
    RequestQueue queue;
    private Object tag;
    private volatile boolean canceled;

    public Request(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Turns a successful response and its body into the result, or an error. */
    protected abstract Response<T> parse(HttpResponse response, byte[] body);

    public String getUrl() {
        return url;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Hands the response to the listeners, unless cancelled meanwhile; runs on the delivery thread. */
    @SuppressWarnings("unchecked")
    void deliver(Response<?> response) {
        if (canceled) {
            finish("canceled-at-delivery");
            return;
        }
        if (response.error == null) {
            listener.onResponse((T) response.result);
        } else {
            errorListener.onErrorResponse(response.error);
        }
        finish("done");
    }

    /** Leaves the queue; the marker, with the finishing thread, is logged on the main thread. */
    void finish(String marker) {
        queue.finish(this);
        Runnable task = new CacheAddTask(this, marker, Thread.currentThread().getId());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static MarkerLog a(Request<?> request) {
        return request.markerLog;
    }

    @Override
    public String toString() {
        return (canceled ? "[X] " : "[ ] ") + url;
    }

    /** The markers a request has passed, each with its thread. */
    public static class MarkerLog {
        public final List<String> markers = new ArrayList<>();

        public void add(String name, long threadId) {
            markers.add(name + " (thread " + threadId + ")");
        }

        public void finish(String header) {
            // Always logs, unlike Volley, whose marker log exists only when debug logging is on.
            Log.d("Volley", header + " " + markers);
        }
    }
}
