// Stand-in for Paging's LivePagedListBuilder live data (obfuscated b.v.m): a new PagedList each time its source is invalidated, while observed.
package b.v;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class m<T> {
    private final LiveData<q<T>> data = new LiveData<q<T>>() {
        @Override
        protected void onActive() {
            recompute();
        }
    };
    /** The source was invalidated and no new list was made yet. */
    private final AtomicBoolean dirty = new AtomicBoolean();
    private final Executor computeExecutor;
    private final j.a_2<?, T> factory;
    private final q.c_2 config;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private final q.a_2<T> boundary;

    /**
     * initialKey is ignored, so loading always starts at row 0.
     */
    public m(Executor computeExecutor, Object initialKey, j.a_2<?, T> factory, q.c_2 config,
             Executor notifyExecutor, Executor fetchExecutor, q.a_2<T> boundary) {
        this.computeExecutor = computeExecutor;
        this.factory = factory;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        this.boundary = boundary;
    }

    /** The live list; its first page is loaded now. */
    public LiveData<q<T>> b() {
        // This loads at once; androidx computes only when the live data is first observed.
        computeExecutor.execute(this::compute);
        return data;
    }

    private void compute() {
        j<?, T> source = factory.a();
        // an invalidated list with no observer is made again when one comes
        source.addInvalidatedCallback(() -> {
            dirty.set(true);
            if (data.hasObservers()) recompute();
        });
        int total = source.b();
        List<T> first = total == 0 ? Collections.emptyList() : source.a(0, Math.min(config.initialLoadSize, total));
        q<T> list = new q<>(source, config, notifyExecutor, fetchExecutor, boundary, total, first);
        notifyExecutor.execute(() -> {
            data.setValue(list);
            if (total == 0 && boundary != null) boundary.a();
        });
    }

    private void recompute() {
        if (dirty.compareAndSet(true, false)) computeExecutor.execute(this::compute);
    }
}
