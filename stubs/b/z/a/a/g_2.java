// Stand-in for SQLite support's FrameworkSQLiteStatement (obfuscated b.z.a.a.g_2), over android.database.sqlite.SQLiteStatement.
package b.z.a.a;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled framework statement.
 */
public class g_2 extends c_2 implements b.z.a.f_2 {

    private final SQLiteStatement statement;

    public g_2(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    @Override
    public int b() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long c() {
        return statement.executeInsert();
    }
}
