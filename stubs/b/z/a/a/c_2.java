// Stand-in for SQLite support's FrameworkSQLiteProgram (obfuscated b.z.a.a.c_2), over android.database.sqlite.SQLiteProgram.
package b.z.a.a;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds values to a framework program (a compiled query or statement).
 */
public class c_2 implements b.z.a.d_2 {

    private final SQLiteProgram program;

    public c_2(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void a(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void a(int index, String value) {
        program.bindString(index, value);
    }

    @Override
    public void a(int index) {
        program.bindNull(index);
    }
}
