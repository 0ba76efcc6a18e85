package app.entry.dao;

import b.x.s;

/**
 * Pages the entries of one category, newest first.
 */
public class EntriesByCategoryFactory extends EntryPageFactory {

    /**
     * Both the category filter and the newest-first order must come from the query.
     */
    public EntriesByCategoryFactory(EntryDaoImpl dao, s query) {
        super(dao, query);
    }
}
