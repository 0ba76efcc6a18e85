/*
 * Supplies a parameterless SQL statement that empties the entries table and leaves other tables
 * alone.
 */
package app.entry.dao;

import b.x.q;
import b.x.t;

/**
 * Deletes every entry.
 */
public class ClearEntriesStatement extends t {

    public ClearEntriesStatement(EntryDaoImpl dao, q db) {
        super(db);
    }

    @Override
    protected String c() {
        return "DELETE FROM entries";
    }
}
