// Stand-in for Room's SharedSQLiteStatement (obfuscated b.x.t).
package b.x;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One compiled statement shared by its users: whoever acquires it while it is free gets the cached
 * one, anyone else a freshly compiled copy.
 */
public abstract class t {

    /** True while the cached statement is in use. */
    public final AtomicBoolean a = new AtomicBoolean(false);

    /** The cached statement, compiled on first use. */
    public volatile b.z.a.f_2 c_4;

    private final q database;

    public t(q database) {
        this.database = database;
    }

    /** The SQL to compile. */
    protected abstract String c();

    /** Returns the cached statement if it is free, otherwise a new one. */
    public b.z.a.f_2 a() {
        // No main-thread check here, unlike Room, which asserts it before acquiring.
        if (a.compareAndSet(false, true)) {
            if (c_4 == null) {
                c_4 = database.a(c());
            }
            return c_4;
        }
        return database.a(c());
    }

    /** Hands a statement back; the cached one becomes free again. */
    public void a(b.z.a.f_2 statement) {
        if (statement == c_4) {
            a.set(false);
        }
    }
}
