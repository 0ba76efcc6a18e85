// Stand-in for android-job's JobManager (obfuscated c.b.a.a.k): keeps scheduled requests and runs them every interval through the registered creators.
package c.b.a.a;

import android.app.ActivityThread;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Requests live only in memory and run on one timer thread at a fixed rate of their interval,
 * unlike android-job, which hands them to the system scheduler and keeps them across restarts.
 */
public final class k {
    private static k instance;

    private final Context context;
    private final List<g_2> creators = new ArrayList<>();
    private final Map<p, ScheduledFuture<?>> scheduled = new LinkedHashMap<>();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private int nextId = 1;

    private k(Context context) {
        this.context = context.getApplicationContext();
    }

    /** create: the manager of this application. */
    public static synchronized k a(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new k(context);
        }
        return instance;
    }

    /** instance */
    public static k a() {
        // Creates the manager for the current application when needed, unlike android-job, whose
        // instance() throws when create() was never called.
        return a(ActivityThread.currentApplication());
    }

    /** addJobCreator */
    public synchronized void a(g_2 creator) {
        creators.add(creator);
    }

    /** cancelAllForTag: returns how many requests were removed. */
    public synchronized int a(String tag) {
        int count = 0;
        for (p request : getAllJobRequestsForTag(tag)) {
            scheduled.remove(request).cancel(false);
            count++;
        }
        return count;
    }

    public synchronized List<p> getAllJobRequestsForTag(String tag) {
        List<p> found = new ArrayList<>();
        for (p request : scheduled.keySet()) {
            if (request.tag.equals(tag)) found.add(request);
        }
        return found;
    }

    synchronized int schedule(p request) {
        if (request.updateCurrent) a(request.tag);
        request.jobId = nextId++;
        scheduled.put(request, timer.scheduleAtFixedRate(() -> run(request),
                request.intervalMs, request.intervalMs, TimeUnit.MILLISECONDS));
        return request.jobId;
    }

    /** Runs the request's job now, made by the first creator that knows its tag; null when none does or its network is missing. */
    public c_2.b_2 run(p request) {
        if (request.requirementsEnforced && !networkMet(request.network)) return null;
        List<g_2> known;
        synchronized (this) {
            known = new ArrayList<>(creators);
        }
        for (g_2 creator : known) {
            c_2 job = creator.a(request.tag);
            if (job != null) return job.run(context);
        }
        return null;
    }

    private boolean networkMet(p.d_2 network) {
        if (network == p.d_2.ANY) return true;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return false;
        return network != p.d_2.UNMETERED || !manager.isActiveNetworkMetered();
    }
}
