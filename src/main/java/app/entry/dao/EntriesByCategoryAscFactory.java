package app.entry.dao;

import b.x.s;

/**
 * Pages the entries of one category, oldest first.
 */
public class EntriesByCategoryAscFactory extends EntryPageFactory {

    /**
     * Both the category filter and the oldest-first order must come from the query.
     */
    public EntriesByCategoryAscFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
