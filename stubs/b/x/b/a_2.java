// Stand-in for Room's LimitOffsetDataSource (obfuscated b.x.b.a_2).
package b.x.b;

import android.database.Cursor;

import b.x.q;
import b.x.s;
import b.z.a.d_2;
import b.z.a.e_2;

import java.util.List;

/**
 * Pages a DAO query by running it as a subquery with LIMIT and OFFSET; any committed write to the
 * database invalidates it.
 */
public abstract class a_2<V> extends b.v.j<Integer, V> {

    private final q db;
    private final s query;

    protected a_2(q db, s query) {
        this.db = db;
        this.query = query;
        db.addObserver(new Runnable() {
            @Override
            public void run() {
                db.removeObserver(this);
                invalidate();
            }
        });
    }

    /** Maps every row of the cursor to an item. */
    protected abstract List<V> convertRows(Cursor cursor);

    @Override
    public int b() {
        Cursor cursor = db.a(wrap("SELECT COUNT(*) FROM ( " + query.a() + " )"));
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public List<V> a(int start, int count) {
        Cursor cursor = db.a(wrap("SELECT * FROM ( " + query.a() + " ) LIMIT ? OFFSET ?", count, start));
        try {
            return convertRows(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The given SQL with the source query's values bound first and the extra values after them. */
    private e_2 wrap(String sql, long... extra) {
        return new e_2() {
            @Override
            public String a() {
                return sql;
            }

            @Override
            public void a(d_2 program) {
                query.a(program);
                for (int i = 0; i < extra.length; i++) {
                    program.a(query.c() + i + 1, extra[i]);
                }
            }
        };
    }
}
