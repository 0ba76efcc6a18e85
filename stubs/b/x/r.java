// Stand-in for Room's RoomOpenHelper (obfuscated b.x.r), over android.database.sqlite.SQLiteOpenHelper.
package b.x;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens a database file and hands its creation, upgrade and opening to a schema delegate.
 * An upgrade drops and rebuilds every table.
 */
public class r extends SQLiteOpenHelper {

    private final a_2 delegate;
    private final String identityHash;
    private b.z.a.a.b_2 wrapper;

    public r(Context context, String name, a_2 delegate, String identityHash) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
    }

    /** Opens the file if needed and returns it. */
    public synchronized b.z.a.a.b_2 a() {
        return wrap(getWritableDatabase());
    }

    private synchronized b.z.a.a.b_2 wrap(SQLiteDatabase database) {
        if (wrapper == null || wrapper.b != database) {
            wrapper = new b.z.a.a.b_2(database);
        }
        return wrapper;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        b.z.a.a.b_2 db = wrap(database);
        delegate.a(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        b.z.a.a.b_2 db = wrap(database);
        delegate.f(db);
        delegate.b(db);
        delegate.a(db);
        delegate.e(db);
    }

    /**
     * Checks the stored identity hash and the tables before the delegate's onOpen runs. Throws
     * IllegalStateException if either does not match this schema.
     */
    @Override
    public void onOpen(SQLiteDatabase database) {
        b.z.a.a.b_2 db = wrap(database);
        String hash = null;
        if (DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{"room_master_table"}) > 0) {
            Cursor cursor = database.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = ?", new String[]{"42"});
            try {
                if (cursor.moveToFirst()) {
                    hash = cursor.getString(0);
                }
            } finally {
                cursor.close();
            }
        }
        if (!identityHash.equals(hash)) {
            throw new IllegalStateException("The database schema has changed but its version was not raised. Expected identity hash " + identityHash + ", found " + hash);
        }
        delegate.g(db);
        delegate.d(db);
    }

    /**
     * Builds, checks and opens one schema version.
     */
    public abstract static class a_2 {

        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** Creates all tables. */
        public abstract void a(b.z.a.b_2 db);

        /** Drops all tables. */
        public abstract void b(b.z.a.b_2 db);

        /** The file was created. */
        public abstract void c(b.z.a.b_2 db);

        /** The file was opened. */
        public abstract void d(b.z.a.b_2 db);

        /** Runs after an upgrade. */
        public abstract void e(b.z.a.b_2 db);

        /** Runs before an upgrade. */
        public abstract void f(b.z.a.b_2 db);

        /** Throws IllegalStateException if the tables differ from this schema. */
        public abstract void g(b.z.a.b_2 db);
    }
}
