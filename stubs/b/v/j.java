// Stand-in for Paging's DataSource (obfuscated b.v.j), reduced to a positional source.
package b.v;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of rows that can be counted and loaded a range at a time.
 */
public abstract class j<K, V> {

    private final List<Runnable> invalidatedCallbacks = new CopyOnWriteArrayList<>();
    private volatile boolean invalid;

    /** The number of rows. */
    public abstract int b();

    /** Loads up to count rows starting at position start. */
    public abstract List<V> a(int start, int count);

    public void addInvalidatedCallback(Runnable callback) {
        invalidatedCallbacks.add(callback);
    }

    /** Marks the rows as changed, once, and tells the callbacks so a new source is made. */
    public void invalidate() {
        if (invalid) return;
        invalid = true;
        for (Runnable callback : invalidatedCallbacks) callback.run();
    }

    /**
     * Makes a new source each time the list is (re)loaded.
     */
    public abstract static class a_2<K, V> {

        public abstract j<K, V> a();
    }
}
