// Stand-in for Room's RoomDatabase (obfuscated b.x.q), over android.database.sqlite.
package b.x;

import android.content.Context;
import android.database.Cursor;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A database file reached through one open helper. The file is opened, and created or checked,
 * on first use rather than when the database object is built.
 */
public abstract class q {

    /** The open database, set each time the file is opened. */
    public volatile b.z.a.b_2 a_5;

    /** Callbacks told when the file is created and when it is opened. */
    public List<b_2> g;

    private r helper;

    private final Set<Runnable> observers = new CopyOnWriteArraySet<>();

    /** Names the database file and its callbacks. Nothing is opened yet. */
    public void init(Context context, String name, List<b_2> callbacks) {
        this.g = callbacks;
        this.helper = createOpenHelper(context, name);
    }

    /** Builds the open helper that creates, upgrades and opens the named file. */
    protected abstract r createOpenHelper(Context context, String name);

    /** Opens the file if needed and returns it. */
    public b.z.a.a.b_2 open() {
        return helper.a();
    }

    /** Keeps the opened handle. */
    public void a(b.z.a.b_2 db) {
        a_5 = db;
    }

    /** Begins a transaction; transactions nest. */
    public void b() {
        // Unlike Room, this has no main-thread check.
        open().b.beginTransaction();
    }

    /** Marks the current transaction successful. */
    public void k() {
        open().b.setTransactionSuccessful();
    }

    /**
     * Ends the current transaction, committing it only if it was marked successful; the end of the
     * outermost one tells the observers that the tables may have changed.
     */
    public void d() {
        open().b.endTransaction();
        if (!open().b.inTransaction()) {
            // Every observer is told, even after a rollback or with no write; Room tells only
            // those whose tables changed.
            for (Runnable observer : observers) observer.run();
        }
    }

    /** Told after each outermost transaction. */
    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    /** Compiles a statement. */
    public b.z.a.f_2 a(String sql) {
        return open().a(sql);
    }

    /** Runs a query with its bound values. */
    public Cursor a(b.z.a.e_2 query) {
        return open().a(query);
    }

    /**
     * Told about the database file's life; both methods do nothing unless overridden.
     */
    public abstract static class b_2 {

        /** The file was created and its tables were built. */
        public void a(b.z.a.b_2 db) {
        }

        /** The file was opened. */
        public void b(b.z.a.b_2 db) {
        }
    }
}
