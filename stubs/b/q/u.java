// Stand-in for androidx lifecycle's Observer (obfuscated b.q.u).
package b.q;

public interface u<T> {
    /** onChanged */
    void a(T value);
}
