// Stand-in for Paging's DataSource (obfuscated b.v.j), reduced to a positional source.
package b.v;

import java.util.List;

/**
 * A list of rows that can be counted and loaded a range at a time.
 */
public abstract class j<K, V> {

    /** The number of rows. */
    public abstract int b();

    /** Loads up to count rows starting at position start. */
    public abstract List<V> a(int start, int count);

    /**
     * Makes a new source each time the list is (re)loaded.
     */
    public abstract static class a_2<K, V> {

        public abstract j<K, V> a();
    }
}
