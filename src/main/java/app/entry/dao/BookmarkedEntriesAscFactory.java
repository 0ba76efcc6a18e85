package app.entry.dao;

import b.x.s;

/**
 * Pages the bookmarked entries, oldest first.
 */
public class BookmarkedEntriesAscFactory extends EntryPageFactory {

    /**
     * Both the bookmark filter and the oldest-first order must come from the query.
     */
    public BookmarkedEntriesAscFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
