package app.entry.dao;

import app.feed.model.Entry;

import java.util.List;

/**
 * Entry queries used through the interface; EntryDaoImpl holds the full set.
 */
public interface EntryDao {

    List<Entry> getEntriesByIds(List<Long> ids);

    int getIdByUrl(String url);

    void deleteByIds(List<Integer> ids);
}
