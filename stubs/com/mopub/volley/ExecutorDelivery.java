// Stands in for Volley's ExecutorDelivery: hands outcomes to the request's listeners on a Handler's thread.
package com.mopub.volley;

import android.os.Handler;

import app.volley.worker.HandlerExecutor;

import java.util.concurrent.Executor;

/** Delivers responses through an executor that posts to a Handler. */
public class ExecutorDelivery {
    final Executor executor;

    public ExecutorDelivery(Handler handler) {
        executor = new HandlerExecutor(this, handler);
    }

    void post(Request<?> request, Response<?> response) {
        executor.execute(() -> request.deliver(response));
    }
}
