// Stand-in for Paging's PagedList (obfuscated b.v.q): a list that loads its rows a page at a time as they are read.
package b.v;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class q<T> extends AbstractList<T> {
    public final c_2 config;
    private final j<?, T> source;
    private final Executor notifyExecutor;
    private final Executor fetchExecutor;
    private final a_2<T> boundary;
    private final int total;
    private final List<T> items;
    private final List<Runnable> callbacks = new CopyOnWriteArrayList<>();
    private boolean loading;
    private boolean endSignalled;

    q(j<?, T> source, c_2 config, Executor notifyExecutor, Executor fetchExecutor, a_2<T> boundary, int total, List<T> first) {
        this.source = source;
        this.config = config;
        this.notifyExecutor = notifyExecutor;
        this.fetchExecutor = fetchExecutor;
        this.boundary = boundary;
        this.total = total;
        this.items = new ArrayList<>(first);
    }

    /** The row at index, loading around it; null for a row not loaded yet. */
    @Override
    public synchronized T get(int index) {
        loadAround(index);
        // An index at or past size() gives null here; androidx PagedList throws
        // IndexOutOfBoundsException.
        return index < items.size() ? items.get(index) : null;
    }

    /** All rows; those not loaded yet are null placeholders. */
    @Override
    public synchronized int size() {
        return total;
    }

    /** Told on the notify executor after a page is added. */
    public void addCallback(Runnable callback) {
        callbacks.add(callback);
    }

    /**
     * Loads the next page when index is within the prefetch distance of the loaded rows; at the end
     * of a fully loaded list the boundary callback is told once.
     */
    public synchronized void loadAround(int index) {
        int loaded = items.size();
        if (index < loaded - config.prefetchDistance) return;
        if (loaded >= total) {
            if (boundary != null && loaded > 0 && !endSignalled) {
                endSignalled = true;
                T last = items.get(loaded - 1);
                notifyExecutor.execute(() -> boundary.a(last));
            }
            return;
        }
        if (loading) return;
        loading = true;
        fetchExecutor.execute(() -> {
            List<T> page = source.a(loaded, config.pageSize);
            notifyExecutor.execute(() -> {
                synchronized (this) {
                    // The page is added even if the source was invalidated meanwhile; androidx
                    // stops loading then.
                    items.addAll(page);
                    loading = false;
                }
                for (Runnable callback : callbacks) callback.run();
            });
        });
    }

    /** PagedList.Config */
    public static final class c_2 {
        public final int pageSize;
        public final int prefetchDistance;
        public final int initialLoadSize;

        c_2(a_2 builder) {
            pageSize = builder.pageSize;
            prefetchDistance = builder.b < 0 ? pageSize : builder.b;
            initialLoadSize = builder.c_4 < 0 ? pageSize * 3 : builder.c_4;
        }

        /** Config.Builder */
        public static final class a_2 {
            int pageSize = -1;
            /** prefetch distance */
            public int b = -1;
            /** initial load size */
            public int c_4 = -1;
            /** placeholders: always on here */
            public boolean d = true;

            /** setPageSize */
            public a_2 a(int pageSize) {
                this.pageSize = pageSize;
                return this;
            }

            /** build */
            public c_2 a() {
                if (pageSize < 1) throw new IllegalArgumentException("Page size must be a positive number");
                return new c_2(this);
            }
        }
    }

    /** BoundaryCallback: told when the list loaded empty, and when its last row was reached. */
    public abstract static class a_2<T> {
        /** onZeroItemsLoaded */
        public void a() {
        }

        /** onItemAtEndLoaded */
        public void a(T itemAtEnd) {
        }
    }
}
