package app.entry.dao;

import b.x.s;

/**
 * Pages the unread or recently read entries, oldest first.
 */
public class UnreadOrRecentEntriesAscFactory extends EntryPageFactory {

    /**
     * The given query decides which rows are paged and in what order; this class adds nothing to
     * it.
     */
    public UnreadOrRecentEntriesAscFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
