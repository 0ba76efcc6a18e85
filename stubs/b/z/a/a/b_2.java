// Stand-in for SQLite support's FrameworkSQLiteDatabase (obfuscated b.z.a.a.b_2), over android.database.sqlite.SQLiteDatabase.
package b.z.a.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import b.z.a.e_2;
import b.z.a.f_2;

/**
 * Wraps an open framework database.
 */
public class b_2 implements b.z.a.b_2 {

    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase database) {
        this.b = database;
    }

    /** Runs SQL that takes no parameters and returns its rows. */
    public Cursor b(String sql) {
        return b.rawQuery(sql, null);
    }

    /** Runs a query, binding its values with their own types, and returns its rows. */
    public Cursor a(e_2 query) {
        return b.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.a(new c_2(program));
            return new SQLiteCursor(driver, editTable, program);
        }, query.a(), null, null);
    }

    /** Compiles a statement. */
    public f_2 a(String sql) {
        return new g_2(b.compileStatement(sql));
    }
}
