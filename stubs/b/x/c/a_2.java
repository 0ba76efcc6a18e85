// Stand-in for Room's DBUtil (obfuscated b.x.c.a_2).
package b.x.c;

import android.database.Cursor;

import b.x.q;

/**
 * Runs DAO queries.
 */
public class a_2 {

    /**
     * Runs the query on the database and returns its rows. The rows are always read straight from
     * the database, so maybeCopy changes nothing.
     */
    public static Cursor a(q db, b.z.a.e_2 query, boolean maybeCopy) {
        return db.a(query);
    }
}
