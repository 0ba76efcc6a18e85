package app.entry.dao;

import android.database.Cursor;

import b.x.q;
import b.x.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a DAO query and maps its rows; the cursor is closed and the query released afterwards.
 */
final class Rows {

    /** Maps the current row of a cursor. */
    interface Reader<T> {
        T read(Cursor cursor);
    }

    static <T> List<T> all(q db, s query, Reader<T> reader) {
        Cursor cursor = b.x.c.a_2.a(db, query, false);
        try {
            List<T> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rows.add(reader.read(cursor));
            }
            return rows;
        } finally {
            cursor.close();
            query.b();
        }
    }

    /** The first row, or null when there is none. */
    static <T> T first(q db, s query, Reader<T> reader) {
        List<T> rows = all(db, query, reader);
        return rows.isEmpty() ? null : rows.get(0);
    }

    static int integer(Cursor cursor, String column) {
        return cursor.getInt(a.a.b.b.c_2.a(cursor, column));
    }

    static String text(Cursor cursor, String column) {
        return cursor.getString(a.a.b.b.c_2.a(cursor, column));
    }
}
