package app.entry.dao;

import b.x.s;

/**
 * Pages all entries, oldest first.
 */
public class AllEntriesAscFactory extends EntryPageFactory {

    /**
     * Adds nothing to EntryPageFactory; the oldest-first order must come from the query.
     */
    public AllEntriesAscFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
