package app.entry.dao;

import b.x.s;

/**
 * Pages the unread or recently read entries, newest first.
 */
public class UnreadOrRecentEntriesFactory extends EntryPageFactory {

    /**
     * The given query decides which rows are paged and in what order; this class adds nothing to
     * it.
     */
    public UnreadOrRecentEntriesFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
