package app.entry.dao;

import b.x.s;

/**
 * Pages the bookmarked entries whose title or content contains the search text.
 */
public class SearchBookmarkedEntriesFactory extends EntryPageFactory {

    /**
     * The given query decides which rows are paged and in what order; this class adds nothing to
     * it.
     */
    public SearchBookmarkedEntriesFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
