// Stand-in for WorkManager (obfuscated b.F.q): runs enqueued workers on background threads and keeps their WorkInfo per tag.
package b.F;

import android.app.ActivityThread;
import android.content.Context;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class q {
    private static q instance;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    /**
     * All work state lives only in these in-memory maps and is lost with the process, unlike
     * WorkManager, which keeps work in its database across restarts.
     */
    private final Map<UUID, p> infos = new LinkedHashMap<>();
    private final Map<String, r> uniqueWork = new HashMap<>();
    private final Map<UUID, Worker> running = new HashMap<>();
    private final Map<String, LiveData<List<p>>> byTag = new HashMap<>();

    private q(Context context) {
        this.context = context;
    }

    /** getInstance: the work manager of the running application. */
    public static synchronized q a() {
        Context app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) instance = new q(app);
        return instance;
    }

    /** beginUniqueWork: the new work replaces the name's earlier work */
    public Continuation a(String uniqueName, g_2 policy, k request) {
        // The policy argument is ignored, so every enqueue replaces the name's earlier work, as
        // REPLACE does in WorkManager.
        return new Continuation(uniqueName, request);
    }

    /** getWorkInfosByTagLiveData */
    public synchronized LiveData<List<p>> c(String tag) {
        LiveData<List<p>> data = byTag.get(tag);
        if (data == null) {
            data = new LiveData<>();
            data.setValue(infosFor(tag));
            byTag.put(tag, data);
        }
        return data;
    }

    private List<p> infosFor(String tag) {
        List<p> list = new ArrayList<>();
        for (p info : infos.values()) {
            if (info.tags.contains(tag)) list.add(info);
        }
        return list;
    }

    private synchronized boolean setState(r request, p.a_2 state) {
        p old = infos.get(request.id);
        // finished and dropped work keeps its end
        if (old == null ? state != p.a_2.ENQUEUED : old.b.k()) return false;
        infos.put(request.id, new p(state, request.tags));
        for (String tag : request.tags) {
            LiveData<List<p>> data = byTag.get(tag);
            if (data != null) {
                List<p> list = infosFor(tag);
                data.postValue(list);
            }
        }
        return true;
    }

    private void enqueue(String uniqueName, r request) {
        synchronized (this) {
            r previous = uniqueWork.get(uniqueName);
            if (previous != null) {
                // the replaced work is stopped and dropped, so the name holds only the new work
                setState(previous, p.a_2.CANCELLED);
                Worker worker = running.get(previous.id);
                if (worker != null) worker.stopped = true;
                infos.remove(previous.id);
            }
            uniqueWork.put(uniqueName, request);
            setState(request, p.a_2.ENQUEUED);
        }
        executor.execute(() -> run(request));
    }

    private void run(r request) {
        Worker worker;
        synchronized (this) {
            if (!setState(request, p.a_2.RUNNING)) return;
            try {
                worker = request.workerClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                setState(request, p.a_2.FAILED);
                return;
            }
            worker.init(context, request.input);
            running.put(request.id, worker);
        }
        Worker.Result result;
        try {
            result = worker.doWork();
        } catch (RuntimeException e) {
            e.printStackTrace();
            result = Worker.Result.FAILURE;
        }
        synchronized (this) {
            running.remove(request.id);
            setState(request, result == Worker.Result.SUCCESS ? p.a_2.SUCCEEDED : p.a_2.FAILED);
        }
    }

    /** A unique work chain, enqueued by {@link #a()}. */
    public final class Continuation {
        private final String uniqueName;
        private final k request;

        Continuation(String uniqueName, k request) {
            this.uniqueName = uniqueName;
            this.request = request;
        }

        /** enqueue */
        public void a() {
            enqueue(uniqueName, request);
        }
    }
}
