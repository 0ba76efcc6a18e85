package app.entry.dao;

import b.x.s;

/**
 * Pages the unread or recently read entries of one category, newest first.
 */
public class UnreadOrRecentEntriesByCategoryFactory extends EntryPageFactory {

    /**
     * The given query decides which rows are paged and in what order; this class adds nothing to
     * it.
     */
    public UnreadOrRecentEntriesByCategoryFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
