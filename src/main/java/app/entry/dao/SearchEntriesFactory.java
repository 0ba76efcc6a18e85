package app.entry.dao;

import b.x.s;

/**
 * Pages the entries whose title or content contains the search text.
 */
public class SearchEntriesFactory extends EntryPageFactory {

    /**
     * The given query decides which rows are paged and in what order; this class adds nothing to
     * it.
     */
    public SearchEntriesFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
