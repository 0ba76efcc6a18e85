// Stand-in for Room's CursorUtil (obfuscated a.a.b.b.c_2).
package a.a.b.b;

import android.database.Cursor;

/**
 * Cursor helpers for DAO row mapping.
 */
public class c_2 {

    /** The index of the named column; throws IllegalArgumentException if it is missing. */
    public static int a(Cursor cursor, String column) {
        return cursor.getColumnIndexOrThrow(column);
    }
}
