package app.entry.dao;

import android.database.Cursor;

import b.v.j;
import b.x.q;
import b.x.s;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs a DAO query and maps its rows; the cursor is closed and the query released afterwards.
 */
public final class Rows {

    /** Maps the current row of a cursor. */
    public interface Reader<T> {
        T read(Cursor cursor);
    }

    static <T> List<T> all(q db, s query, Reader<T> reader) {
        Cursor cursor = b.x.c.a_2.a(db, query, false);
        try {
            return read(cursor, reader);
        } finally {
            cursor.close();
            query.b();
        }
    }

    /** Maps the cursor's remaining rows. */
    static <T> List<T> read(Cursor cursor, Reader<T> reader) {
        // Reading starts at the cursor's current position, so a fresh cursor yields every row.
        List<T> rows = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            rows.add(reader.read(cursor));
        }
        return rows;
    }

    /** Makes page sources (limit/offset) over a query. */
    public static <T> j.a_2<Integer, T> pages(q db, s query, Reader<T> reader) {
        return new j.a_2<Integer, T>() {
            @Override
            public j<Integer, T> a() {
                // Each call makes a new source over the same query, and every page is mapped with
                // the same reader.
                return new b.x.b.a_2<T>(db, query) {
                    @Override
                    protected List<T> convertRows(Cursor cursor) {
                        return read(cursor, reader);
                    }
                };
            }
        };
    }

    /** The first row, or null when there is none. */
    static <T> T first(q db, s query, Reader<T> reader) {
        // Every matching row is mapped before the first is taken, so keep such queries narrow.
        List<T> rows = all(db, query, reader);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public static int integer(Cursor cursor, String column) {
        // The column index is looked up on every call, which means once per field per row.
        return cursor.getInt(a.a.b.b.c_2.a(cursor, column));
    }

    public static String text(Cursor cursor, String column) {
        return cursor.getString(a.a.b.b.c_2.a(cursor, column));
    }
}
