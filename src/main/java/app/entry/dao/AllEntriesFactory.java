package app.entry.dao;

import b.x.s;

/**
 * Pages all entries, newest first.
 */
public class AllEntriesFactory extends EntryPageFactory {

    /**
     * Adds nothing to EntryPageFactory; the newest-first order must come from the query.
     */
    public AllEntriesFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
