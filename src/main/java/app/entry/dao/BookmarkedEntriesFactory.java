package app.entry.dao;

import b.x.s;

/**
 * Pages the bookmarked entries, newest first.
 */
public class BookmarkedEntriesFactory extends EntryPageFactory {

    /**
     * Both the bookmark filter and the newest-first order must come from the query.
     */
    public BookmarkedEntriesFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
