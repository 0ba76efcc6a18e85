/*
 * Creates two executors for each instance: a single worker thread that runs tasks one at a time in
 * submission order, and a fixed pool of three threads for concurrent work.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    public final Executor serialExecutor;

    public final Executor parallelExecutor;

    public AppExecutors() {
        this.serialExecutor = Executors.newSingleThreadExecutor();
        this.parallelExecutor = Executors.newFixedThreadPool(3);
        new Handler(Looper.getMainLooper());
    }
}
